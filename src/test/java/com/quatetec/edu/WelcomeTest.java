/*
 * Checks that the welcome pager has three pages and that tapping the image on the last page starts
 * MainActivity and finishes the welcome screen. It then builds MainActivity from that same intent
 * and checks for three tabs with the given titles in order.
 */
package com.quatetec.edu;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quatetec.edu.ui.activity.MainActivity;
import com.quatetec.edu.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeTest extends ServerTest {

    @Test
    public void thirdPageOpensMainWithThreeTabs() {
        WelcomeActivity a = Robolectric.setupActivity(WelcomeActivity.class);
        idle();
        ViewPager pager = a.findViewById(R.id.welcome_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false jumps without a scroll animation. The idle that follows lets the pager lay
        // out page 2, so welcome_three_img can be found and clicked.
        pager.setCurrentItem(2, false);
        idle();
        a.findViewById(R.id.welcome_three_img).performClick();
        // Pops the start that Robolectric recorded for the click.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Building from the captured intent gives MainActivity exactly the extras the welcome
        // screen set.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = m.findViewById(R.id.main_tab_layout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"首页", "直播日历", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
