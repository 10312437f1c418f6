/*
 * Drives HomeSelectClassActivity over seed data, with three pager tabs. Tab 0 holds system-class
 * beans that open SystemClassDetailsActivity, tab 1 holds IndexOpenClassBean rows with a state
 * button, and tab 2 rows open ALiPlayerActivity. The helpers reach into each page's fragment view
 * and read the inner adapter's data list, so waits key on loaded data rather than on drawn rows.
 * open fixes the server clock at today's noon so time-dependent states are the same on every run.
 * tap drains earlier starts first, so the intent it returns is the one its own click caused.
 */
package com.quatetec.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.live.ui.LiveRoomActivity;
import com.baijiayun.videoplayer.ui.playback.PBRoomActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.ServerTest;
import com.quatetec.edu.aliplayer.ALiPlayerActivity;
import com.quatetec.edu.model.bean.IndexOpenClassBean;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.quatetec.edu.ui.activity.HomeSelectClassActivity;
import com.quatetec.edu.ui.activity.LoginActivity;
import com.quatetec.edu.ui.activity.SystemClassDetailsActivity;
import com.quatetec.edu.ui.adapter.ListBaseAdapter;
import com.talkfun.cloudlive.core.play.live.normal.activity.LiveNativeActivity;
import com.talkfun.cloudlive.core.play.live.rtc.activity.LiveOneToMultiNativeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassesTest extends ServerTest {
    /**
     * Must equal the promotion end the seed gives class 101. detailsPrice tests one millisecond
     * before it and exactly at it.
     */
    private static final long PROMOTION_END = 4102444800000L; // class 101's promotionDate

    private HomeSelectClassActivity open(int tab) {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        // Anything the server decides by date or time of day is judged at today's noon.
        server.setNow(noon.getTimeInMillis());
        HomeSelectClassActivity a = Robolectric.buildActivity(HomeSelectClassActivity.class,
                new Intent().putExtra("TYPE_FLAG", tab)).setup().get();
        // Waits until all three tabs have at least one item; a page with no view yet counts as 0
        // through items. The seed must therefore fill every tab for the default project, or open
        // times out after 10 s.
        waitUntil(() -> !sizes(a).contains(0));
        return a;
    }

    private RecyclerView list(Activity a, int tab) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // A missing adapter or a page whose fragment has no view yields null, which items turns
        // into an empty list.
        View v = pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return v == null ? null : v.findViewById(R.id.recyclerView);
    }

    private List<?> items(Activity a, int tab) {
        RecyclerView rv = list(a, tab);
        return rv == null ? Collections.emptyList()
                : ((ListBaseAdapter<?>) ((LRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter()).getDataList();
    }

    private List<Integer> sizes(Activity a) {
        List<Integer> s = new ArrayList<>();
        // Tabs are added in order 0, 1, 2, so the result compares directly with
        // Arrays.asList(...).
        for (int i = 0; i < 3; i++) s.add(items(a, i).size());
        return s;
    }

    /** Taps row pos (id 0: the row, else that view in it) and returns the screen it opens. */
    private Intent tap(RecyclerView rv, int pos, int id) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drops any starts left from earlier steps. Data item pos is shown at
        // adapter position pos + 1, one place after the wrapper's leading row. For example, item 0
        // is at position 1.
        rv.scrollToPosition(pos + 1);
        // Scrolling takes effect only at the next layout, so the test waits until a holder exists
        // for that position.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(pos + 1) != null);
        View row = rv.findViewHolderForAdapterPosition(pos + 1).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // A lambda can capture only effectively final locals, so the condition stores the intent
        // it finds in this one-slot array.
        Intent[] out = new Intent[1];
        // Polls because the click may start a screen only after a server reply.
        waitUntil(() -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return out[0];
    }

    private Intent tapOpen(Activity a, int pos, Class<?> expected) {
        // Tab 1 is the open-class list, and the tap goes to the row's state button rather than to
        // the row itself.
        Intent i = tap(list(a, 1), pos, R.id.item_home_open_class_state_tv);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListTheChosenProjectAndAProjectTapReloadsThem() {
        HomeSelectClassActivity a = open(2);
        // TYPE_FLAG 2 makes the pager start on page 2.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Arrays.asList(3, 6, 2), sizes(a));
        RecyclerView projects = a.findViewById(R.id.recyclerView);
        // Position 3 of the project list. Clicking it reloads all three tabs for that project, and
        // the wait below expects one item in each.
        projects.findViewHolderForAdapterPosition(3).itemView.performClick(); // 一级建造师
        waitUntil(() -> sizes(a).equals(Arrays.asList(1, 1, 1)));
        assertEquals("一建精讲班", ((IndexSystemClassBean.SystemClassBean) items(a, 0).get(0)).getCourseClassName());
        assertEquals("建造师公开课", ((IndexOpenClassBean) items(a, 1).get(0)).getClassTimeName());
        projects.findViewHolderForAdapterPosition(4).itemView.performClick(); // 教师资格: no open classes
        // An empty open-class result shows up as the list being set INVISIBLE, so the wait checks
        // visibility rather than size.
        waitUntil(() -> list(a, 1).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void reservingFlipsTheAppointmentOnTheServer() {
        // Reserving needs a session, so login comes first. Adapter position 1 below is open-class
        // item 0.
        login();
        HomeSelectClassActivity a = open(1);
        View action = list(a, 1).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_home_open_class_state_tv);
        assertEquals("预约", ((TextView) action).getText().toString());
        action.performClick();
        // Waits first for the bean's flag, which reflects the server's answer. The button text is
        // updated later, hence the separate wait for "取消预约".
        waitUntil(() -> ((IndexOpenClassBean) items(a, 1).get(0)).isIsappointment());
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "取消预约".equals(((TextView) list(a, 1).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_home_open_class_state_tv)).getText().toString()));
        // A second tap on the same row cancels: the flag returns to false and the toast reports
        // the cancellation.
        list(a, 1).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_home_open_class_state_tv).performClick();
        waitUntil(() -> !((IndexOpenClassBean) items(a, 1).get(0)).isIsappointment());
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
    }

    private String detailsPrice(long serverTime, int pos) {
        HomeSelectClassActivity a = open(0);
        // open loaded the list at noon. Only afterwards does the clock move to serverTime, so the
        // details screen is priced at that time.
        server.setNow(serverTime);
        Intent i = tap(list(a, 0), pos, 0);
        assertEquals(SystemClassDetailsActivity.class.getName(), i.getComponent().getClassName());
        return text(Robolectric.buildActivity(SystemClassDetailsActivity.class, i).setup().get(), R.id.system_class_details_price_tv);
    }

    @Test
    public void systemClassNeedsLoginThenShowsThePriceAtServerTime() {
        // Logged out, tapping row 0 of tab 0 starts LoginActivity instead of the details screen.
        assertEquals(LoginActivity.class.getName(), tap(list(open(0), 0), 0, 0).getComponent().getClassName());
        login();
        // One millisecond before the end gives the promotion price. At exactly PROMOTION_END it
        // gives ¥599, so the end instant itself already counts as over.
        assertEquals("¥199", detailsPrice(PROMOTION_END - 1, 0));
        assertEquals("¥599", detailsPrice(PROMOTION_END, 0)); // promotion over, no favoured price
        assertEquals("¥299", detailsPrice(PROMOTION_END - 1, 1)); // no promotion: favoured price
    }

    @Test
    public void freeClassAndOpenClassRoutes() {
        login();
        HomeSelectClassActivity a = open(2);
        Intent i = tap(list(a, 2), 0, 0);
        // The player screen shows title, learner count and type taken from the intent built by the
        // free-class row.
        Activity player = Robolectric.buildActivity(ALiPlayerActivity.class, i).setup().get();
        assertEquals("会计基础入门", text(player, R.id.ali_player_title_tv));
        assertEquals("500人学习", text(player, R.id.ali_player_learning_num_tv));
        assertEquals("直播", text(player, R.id.ali_player_type_tv));

        // Open-class rows 1 to 5 each route to a different screen. The test checks that the token
        // or room id issued by the stub server is passed through unchanged. PBRoomActivity
        // receives roomId as a String, while LiveRoomActivity receives it as a long.
        assertEquals("live:302:13800138000a1b2c", tapOpen(a, 1, LiveNativeActivity.class).getStringExtra("token"));
        player = Robolectric.buildActivity(ALiPlayerActivity.class, tapOpen(a, 2, ALiPlayerActivity.class)).setup().get();
        assertEquals("回放", text(player, R.id.ali_player_type_tv));
        assertEquals("20004", tapOpen(a, 3, PBRoomActivity.class).getStringExtra("roomId"));
        assertEquals("live:305:13800138000a1b2c", tapOpen(a, 4, LiveOneToMultiNativeActivity.class).getStringExtra("token"));
        assertEquals(20006L, tapOpen(a, 5, LiveRoomActivity.class).getLongExtra("roomId", 0));
    }
}
