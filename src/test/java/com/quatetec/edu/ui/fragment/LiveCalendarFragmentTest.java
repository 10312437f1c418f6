/*
 * Hosts LiveCalendarFragment in a bare FragmentActivity and reads its fields directly. One test
 * checks the login gate. The other sets the server clock to today's noon, then checks the two seed
 * lessons, the intents their panels start, week navigation, a tap on another day, and the ring
 * drawn on today.
 */
package com.quatetec.edu.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.quatetec.edu.R;
import com.quatetec.edu.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveCalendarFragmentTest extends ServerTest {
    private FragmentActivity host;
    private LiveCalendarFragment f;

    /**
     * Call this after login() and setNow, so the fragment's first load already sees the session
     * and the test clock.
     */
    private void open() {
        host = Robolectric.setupActivity(FragmentActivity.class);
        f = new LiveCalendarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    }

    private Intent click(View v) {
        idle();
        v.performClick();
        // peek waits without consuming the start, and get then pops it, so each click returns its
        // own intent.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private View row(int i) {
        // Counts laid-out child views, so i is a child index, not an adapter position.
        waitUntil(() -> f.mRecyclerView.getChildCount() > i);
        return f.mRecyclerView.getChildAt(i);
    }

    /** The visible panels of a row: Live, Not started, Playback, Ready. */
    private static String panels(View row) {
        int[] ids = {R.id.item_live_calendar_bottom_live_ll, R.id.item_live_calendar_no_play_play_state_rl,
                R.id.item_live_calendar_bottom_play_back_ll, R.id.item_live_calendar_bottom_ready_ll};
        String s = "";
        for (int i = 0; i < 4; i++) {
            // Letters follow the id order. For example, a row with only the playback panel visible
            // gives "P".
            if (row.findViewById(ids[i]).getVisibility() == View.VISIBLE) s += "LNPR".charAt(i);
        }
        return s;
    }

    private static String label(Calendar c) {
        // Calendar.MONTH is zero-based, so a value of 4 prints as 5月.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void loggedOutShowsLoginPanelUntilLogin() {
        open();
        assertEquals(View.VISIBLE, f.noLoginLl.getVisibility());
        assertEquals(View.GONE, f.allLl.getVisibility());
        Intent i = click(f.getView().findViewById(R.id.live_calendar_login_submit_tv));
        assertEquals("com.quatetec.edu.ui.activity.LoginActivity", i.getComponent().getClassName());
        login();
        // The fragment switches panels after login without being reopened.
        waitUntil(() -> f.allLl.getVisibility() == View.VISIBLE && f.noLoginLl.getVisibility() == View.GONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void todaysLessonsPlayAndWeeksMove() {
        login();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 12);
        server.setNow(today.getTimeInMillis());
        open();
        assertEquals(label(today), f.yearTv.getText().toString());
        // 402 runs all day (live), 403 ended at 00:01 (playback)
        assertEquals("L", panels(row(0)));
        assertEquals("P", panels(row(1)));
        assertEquals(2, f.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, f.noClassTv.getVisibility());

        // Live panel gives TYPE 1 and playback gives TYPE 2, each with the stub server's play
        // auth.
        Intent i = click(row(0).findViewById(R.id.item_live_calendar_bottom_live_ll));
        assertEquals("auth:live:vid-402:13800138000a1b2c", i.getStringExtra("PLAY_AUTH"));
        assertEquals(1, i.getIntExtra("TYPE", 0));
        i = click(row(1).findViewById(R.id.item_live_calendar_bottom_play_back_ll));
        assertEquals("auth:playback:vid-403:13800138000a1b2c", i.getStringExtra("PLAY_AUTH"));
        assertEquals(2, i.getIntExtra("TYPE", 0));
        i = click(row(1).findViewById(R.id.item_live_calendar_play_back_pdf_rl));
        assertEquals("com.quatetec.edu.ui.activity.HomeH5MessageActivity", i.getComponent().getClassName());
        // The PDF button opens HomeH5MessageActivity with the lesson's PDF address as URL.
        assertEquals("http://localhost/pdf/403.pdf", i.getStringExtra("URL"));

        // a week on: the selected day moves 7 days, the week reloads (no lessons there)
        today.add(Calendar.DAY_OF_MONTH, 7);
        // The right arrow moves the selection by 7 days. The label follows, so it can change month
        // or year.
        f.rightImg.performClick();
        assertEquals(label(today), f.yearTv.getText().toString());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), f.calendarView.getSelectedCalendar().getDay());
        waitUntil(() -> f.noClassTv.getVisibility() == View.VISIBLE);
        // Lets the reload settle before moving back.
        idle();
        f.leftImg.performClick();
        waitUntil(() -> f.noClassTv.getVisibility() == View.GONE);
        // Back on today, the selected day carries one scheme, the lesson marker.
        assertEquals(1, f.calendarView.getSelectedCalendar().getSchemes().size());

        // a tap on a day two or more days from today: no lessons
        View week = f.calendarView.getChildAt(0);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, and today's column is dow - 1. (dow + 2) % 7 is
        // three columns to the right, wrapping around the week. For example, Wednesday (4) gives
        // column 6, Saturday, and Friday (6) gives column 1, Monday. The + 0.5 aims at the column
        // centre.
        float x = ((today.get(Calendar.DAY_OF_WEEK) + 2) % 7 + 0.5f) * week.getWidth() / 7;
        // A down then up at y = 5, near the top of the week row, makes a tap.
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(View.VISIBLE, f.noClassTv.getVisibility());
        assertEquals(0, f.calendarView.getSelectedCalendar().getSchemes().size());

        // today, no longer selected, gets its ring: the top of the ring is drawn in the ring's blue
        Bitmap b = Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888);
        week.draw(new Canvas(b));
        int w = week.getWidth() / 7, h = week.getHeight();
        // Integer division runs before the multiply. For example, w = 100 and h = 80 give 80 / 5 =
        // 16, then 16 * 2 = 32, so y = 40 - 32 = 8, the top of today's ring.
        int ring = b.getPixel((today.get(Calendar.DAY_OF_WEEK) - 1) * w + w / 2, h / 2 - Math.min(w, h) / 5 * 2);
        // Checks only that blue outweighs red, not an exact colour.
        assertTrue(Color.blue(ring) > Color.red(ring));
    }
}
