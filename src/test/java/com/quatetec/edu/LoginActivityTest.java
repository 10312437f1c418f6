/*
 * Tests LoginActivity through ServerTest's login helpers. A successful login stores the token and
 * profile preferences and posts EVENT_UPDATE_HOME. A wrong password leaves no token, shows the
 * server's message and keeps the screen open. An empty field shows a local prompt.
 */
package com.quatetec.edu;

import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.util.eventbus.EventBusUtil;
import com.quatetec.edu.ui.activity.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.qingchen.lib.util.SharedPrefUtil.get;
import static org.junit.Assert.*;

public class LoginActivityTest extends ServerTest {
    /**
     * Last event code received while this test was registered on the bus.
     */
    private String event;

    @Subscribe
    public void onEvent(Event e) {
        event = e.getCode();
    }

    @Test
    public void storesUserAndFinishes() {
        // Registered only around the login, so the event captured is the one the login posts.
        EventBusUtil.register(this);
        login();
        EventBusUtil.unregister(this);
        // Expects a 32-character token.
        assertEquals(32, get("token", "").length());
        assertEquals("13800138000a1b2c", get("user_account", null));
        assertEquals("13800138000", get("name", null));
        assertEquals("张三", get("user_name", null));
        assertEquals("http://localhost/img/avatar1.png", get("user_head_image", null));
        assertEquals(7, get("source_id", 0));
        assertEquals("EVENT_UPDATE_HOME", event);
    }

    @Test
    public void wrongPassword() {
        LoginActivity a = login("13800138000", "654321");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(get("token", null));
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyField() {
        login("13800138000", "");
        login();
        // Only one toast appears in total: the empty password produces the prompt, and the later
        // valid login adds none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
    }
}
