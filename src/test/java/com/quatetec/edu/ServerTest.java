/*
 * Base for Robolectric tests that run the app against a local StubServer seeded from
 * stubs/seed.json. Before each test it starts the server and points Http at it, and after each
 * test it stops the server. Subclasses step the main looper with idle and waitUntil, polling so
 * that results which arrive later reach the UI before assertions read it. login() goes through the
 * real LoginActivity, so the session is whatever that screen stores.
 */
package com.quatetec.edu;

import android.os.Looper;
import android.widget.EditText;

import com.qingchen.lib.network.Http;
import com.quatetec.edu.stub.StubServer;
import com.quatetec.edu.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new File("stubs/seed.json"));
        // Port 0 is followed by getPort below, so the base URL uses the port the server actually
        // reports rather than a fixed number.
        server.start(0);
        // Runs in @Before, so every screen a test opens already sends its requests to this server.
        Http.init("http://localhost:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until c holds; fails after 10 s. */
    protected void waitUntil(BooleanSupplier c) {
        // The condition is checked before each pause, so a condition that already holds returns at
        // once without idling. Each round parks for 10 ms (10,000,000 ns), so at most about 1000
        // rounds fit in the 10 s limit.
        for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean(); idle()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            LockSupport.parkNanos(10000000);
        }
    }

    protected LoginActivity login(String account, String password) {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) a.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) a.findViewById(R.id.login_password_et)).setText(password);
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    /** Logs in as the seed user through the real LoginActivity. */
    protected void login() {
        // The method reference calls login(...) once, right here, and then polls that activity's
        // isFinishing. The login counts as done when the screen closes itself.
        waitUntil(login("13800138000", "123456")::isFinishing);
    }
}
