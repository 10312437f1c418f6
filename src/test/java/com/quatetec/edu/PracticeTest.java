/*
 * End-to-end test of a practice paper and a report-timing check. First the user answers in
 * HistoryProblemTemplateActivity and submits, then HistoryTestReportActivity shows the score, time
 * and colour-coded answer grid, and finally HistoryParsingActivity shows each answer with its
 * explanation. The second test submits directly through the API and checks the report's time text
 * at exactly 60 seconds. All three screens are started with the same paper id. Helpers find a
 * pager page by its left offset and an option by its adapter position.
 */
package com.quatetec.edu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qingchen.lib.network.Http;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.activity.HistoryParsingActivity;
import com.quatetec.edu.ui.activity.HistoryProblemTemplateActivity;
import com.quatetec.edu.ui.activity.HistoryTestReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends ServerTest {

    private <T extends Activity> T start(Class<T> cls) {
        // Each activity gets "id" = "1001", so all three screens refer to the same paper.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", "1001");
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The options of page p (pages sit at p * width).
    private RecyclerView options(Activity a, int pagerId, int p) {
        ViewPager vp = a.findViewById(pagerId);
        // Lets the pager finish laying out and scrolling before child positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Pager children are not in page order, so page p is found by its left edge at p times the
        // width.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page.getLeft() == p * vp.getWidth()) return page.findViewById(R.id.item_question_page_ry);
        }
        throw new AssertionError("no page " + p);
    }

    private String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private View option(RecyclerView rv, int index) {
        // Adapter position 0 is not an option, so option i sits at position i + 1.
        return rv.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    @Test
    public void practiceSubmitThenReportAndParsing() {
        login();
        HistoryProblemTemplateActivity a = start(HistoryProblemTemplateActivity.class);
        int mark = R.id.history_sample_template_bottom_mark_tv;
        waitUntil(() -> "1/4".equals(text(a, mark)));
        // q1 right, q2 wrong, q3 right, q4 left open; each choice moves on.
        int[] choices = {1, 2, 0};
        // Each click advances the counter, from "p+1/4" to "p+2/4".
        for (int p = 0; p < 3; p++) {
            option(options(a, R.id.history_sample_template_view_pager, p), choices[p]).performClick();
            assertEquals((p + 2) + "/4", text(a, mark));
        }
        View tag = a.findViewById(R.id.history_sample_template_tag_flag_img);
        tag.performClick();
        assertTrue(tag.isSelected());
        // Advancing the clock by 61 seconds makes the timer read 01:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("01:01", text(a, R.id.history_sample_template_time_tv));
        a.findViewById(R.id.history_sample_template_submit_paper_tv).performClick();
        // Submitting starts the report screen and finishes the answering screen.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HistoryTestReportActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());

        HistoryTestReportActivity r = start(HistoryTestReportActivity.class);
        RecyclerView grid = r.findViewById(R.id.history_test_report_case_analysis_ry);
        // Six items: two section headers of kind 0 that span 5 columns, and four question cells of
        // kind 1 that span 1 column each.
        waitUntil(() -> grid.getAdapter().getItemCount() == 6);
        // Two of the four questions are right, which gives a score of 50; the 61 seconds show as
        // "1分1秒".
        assertEquals("50", text(r, R.id.history_test_report_question_tv_progress));
        assertEquals("用时1分1秒", text(r, R.id.history_test_report_question_do_time_tv));
        GridLayoutManager glm = (GridLayoutManager) grid.getLayoutManager();
        int[] kinds = {0, 1, 1, 0, 1, 1};
        for (int i = 0; i < 6; i++) {
            assertEquals(kinds[i], grid.getAdapter().getItemViewType(i));
            assertEquals(kinds[i] == 0 ? 5 : 1, glm.getSpanSizeLookup().getSpanSize(i));
        }
        assertEquals("判断题", cell(grid, 3, R.id.item_history_test_report_header_tv).getText().toString());
        TextView q2 = cell(grid, 2, R.id.item_history_test_report_cell_tv);
        assertEquals("2", q2.getText().toString());
        // The wrong q2 cell and the right q1 cell must get different background colours.
        assertEquals(0xFFE0413A, ((ColorDrawable) q2.getBackground()).getColor());
        assertEquals(0xFF2E9E4F, ((ColorDrawable) cell(grid, 1, R.id.item_history_test_report_cell_tv).getBackground()).getColor());
        r.findViewById(R.id.history_test_report_check_the_parsing_tv).performClick();
        assertEquals(HistoryParsingActivity.class.getName(), next(r));

        // q2: the user's wrong choice (index 2) checked, the right one (index 0) marked white.
        HistoryParsingActivity s = start(HistoryParsingActivity.class);
        ViewPager vp = s.findViewById(R.id.history_parsing_view_pager);
        waitUntil(() -> vp.getAdapter() != null);
        // Page 1 holds q2, which was answered with option 2 when option 0 was the right one.
        RecyclerView rv = options(s, R.id.history_parsing_view_pager, 1);
        assertTrue(((CheckBox) option(rv, 2).findViewById(R.id.item_judgment_select_num_tv)).isChecked());
        CheckBox right = option(rv, 0).findViewById(R.id.item_judgment_select_num_tv);
        assertEquals(0xFFFFFFFF, right.getCurrentTextColor());
        TextView analysis = ((View) rv.getParent()).findViewById(R.id.item_question_page_analysis_tv);
        assertEquals("解析：会计的基本职能是核算和监督。", analysis.getText().toString());
    }

    /**
     * Creates and binds a fresh view holder, so any position can be checked whether or not it is
     * on screen.
     */
    private TextView cell(RecyclerView grid, int position, int id) {
        RecyclerView.Adapter ad = grid.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(grid, ad.getItemViewType(position));
        ad.bindViewHolder(h, position);
        return h.itemView.findViewById(id);
    }

    @Test
    public void reportTimeAtOneMinuteStaysInSeconds() {
        login();
        Map<String, Object> body = new HashMap<>();
        body.put("id", "1001");
        body.put("totalTime", 60);
        Http.createService(Api.class).submitPaper(RequestJsonBody.getInstance().getRequestForJson(body)).blockingFirst();
        HistoryTestReportActivity r = start(HistoryTestReportActivity.class);
        waitUntil(() -> "用时60秒".equals(text(r, R.id.history_test_report_question_do_time_tv)));
        assertEquals("0", text(r, R.id.history_test_report_question_tv_progress));
    }
}
