/*
 * Hosts MeFragment in a bare FragmentActivity and follows its entries. Logged out, some entries
 * lead to LoginActivity; after login() they lead to the real screens, which open builds from the
 * captured intent by class name. Further tests cover the coupon list, the class history after a
 * play call sent straight through Api, and an avatar change that is saved and then fetched again.
 * host is kept in a field so that @After can destroy it.
 */
package com.quatetec.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.ServerTest;
import com.quatetec.edu.aliplayer.ALiPlayerActivity;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.activity.*;
import com.quatetec.edu.ui.fragment.MeFragment;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends ServerTest {
    private ActivityController<FragmentActivity> host;

    private TextView showMe() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so its views exist as soon as this returns.
        // The idle then runs work the fragment posted.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        idle();
        return host.get().findViewById(R.id.me_head_name);
    }

    @After
    public void close() {
        // host stays null in tests that never call showMe.
        if (host != null) host.destroy();
    }

    /** Taps a view of the profile tab and returns the screen it starts. */
    private Intent tap(int id) {
        host.get().findViewById(id).performClick();
        idle();
        // Reads the start once after a single idle, so it suits only entries that start their
        // screen without waiting on the server.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    private Activity open(Intent i) throws Exception {
        // Looks the class up by name so that any started screen can be built with the same extras.
        // asSubclass throws if the class is not an Activity.
        Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    private TextView row(RecyclerView rv, int pos, int id) {
        // The list fills after a server reply, so the test waits for the holder at that position.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void headerEntriesCouponsAndLogout() throws Exception {
        TextView head = showMe();
        assertEquals("未登录", head.getText().toString());
        // Logged out, coupons asks for login, while settings opens directly.
        assertEquals(LoginActivity.class.getName(), name(tap(R.id.mine_mine_coupons_rl)));
        assertEquals(MineSettingActivity.class.getName(), name(tap(R.id.mine_setting_rl)));

        login();
        // After login the header shows the account with its middle four digits masked.
        waitUntil(() -> "用户138****8000".equals(head.getText().toString()));
        host.pause().resume(); // back from the login screen: the source id is read on resume only
        Activity address = open(tap(R.id.mine_system_address_rl));
        // The address page loads a URL carrying the sourceId the fragment read on resume.
        assertTrue(shadowOf((WebView) address.findViewById(R.id.the_goods_address_web_view)).getLastLoadedUrl().endsWith("sourceId=7"));
        assertEquals(FeedBackActivity.class.getName(), name(tap(R.id.mine_contact_teacher_rl)));

        RecyclerView rv = open(tap(R.id.mine_mine_coupons_rl)).findViewById(R.id.mine_recycler_view);
        // Three adapter positions: one leading row plus two coupons, at positions 1 and 2.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("满500减50", row(rv, 1, R.id.item_mine_not_use_coupons_name_tv).getText().toString());
        assertEquals("100", row(rv, 2, R.id.item_mine_not_use_coupons_money_tv).getText().toString());

        Activity setting = open(tap(R.id.mine_setting_rl));
        setting.findViewById(R.id.mine_setting_logout_btn).performClick();
        // Logout finishes the settings screen and clears token and user_account before the click
        // returns. The header reverts only later, hence the wait.
        assertTrue(setting.isFinishing());
        assertNull(SharedPrefUtil.get("token", null));
        assertNull(SharedPrefUtil.get("user_account", null));
        waitUntil(() -> "未登录".equals(head.getText().toString()));
        assertEquals(LoginActivity.class.getName(), name(tap(R.id.mine_class_history_rl)));
    }

    @Test
    public void historyListsPlayedClassAndPlaysItAgain() {
        login();
        Map<String, String> m = new HashMap<>();
        m.put("videoId", "vid-202");
        m.put("recordedDetailId", "202");
        m.put("type", "live");
        // blockingFirst sends the play request synchronously on the test thread, so the server has
        // recorded the play before the history screen loads.
        Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(m)).blockingFirst();

        MineClassHistoryActivity a = Robolectric.setupActivity(MineClassHistoryActivity.class);
        RecyclerView rv = a.findViewById(R.id.mine_recycler_view);
        // A count of 2 means the leading row plus the one played class.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("经济法导学", row(rv, 1, R.id.item_mine_free_class_history_name_tv).getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent[] out = new Intent[1];
        // The player starts only after a reply, so the test polls the application's recorded
        // starts.
        waitUntil(() -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ALiPlayerActivity.class.getName(), name(out[0]));
        assertEquals("经济法导学", out[0].getStringExtra("TITLE"));
    }

    @Test
    public void avatarChangeReachesServer() {
        login();
        MineInfoUpdateActivity a = Robolectric.setupActivity(MineInfoUpdateActivity.class);
        ((EditText) a.findViewById(R.id.mine_info_update_url_et)).setText("http://localhost/img/new.png");
        a.findViewById(R.id.mine_info_update_save_btn).performClick();
        // The screen finishes once the save succeeds, and the new URL is then also in
        // SharedPrefUtil.
        waitUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://localhost/img/new.png", SharedPrefUtil.get("user_head_image", null));
        // the profile tab asks the server again for the avatar
        SharedPrefUtil.remove("user_head_image");
        // With the preference removed, only a fresh fetch from the server can refill it. That
        // shows the server kept the new avatar.
        showMe();
        waitUntil(() -> "http://localhost/img/new.png".equals(SharedPrefUtil.get("user_head_image", null)));
    }
}
