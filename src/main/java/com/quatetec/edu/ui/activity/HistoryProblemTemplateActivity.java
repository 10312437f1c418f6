/*
 * Runs a timed practice paper. setView starts a one-second timer and loads the questions for the
 * id extra through HistoryParsingActivity.queryQuestions, clearing any answers they carry.
 * showPage moves the pager and refreshes the position marker and the flag and collect icons from
 * two sets of question ids. The answer-sheet button jumps to the first unanswered question;
 * submitPaper sends the given answers with the elapsed seconds, then opens
 * HistoryTestReportActivity and finishes. onDestroy stops the timer.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.question.QuestionItemBean;
import com.quatetec.edu.model.question.TranscriptBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.adapter.QuestionPagerAdapter;
import com.quatetec.edu.widget.ForbidSlideViewPager;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryProblemTemplateActivity extends BaseActivity {
    @BindView(R.id.history_sample_template_back_img)
    ImageView backImg;
    @BindView(R.id.history_sample_template_view_pager)
    ForbidSlideViewPager mViewPager;
    @BindView(R.id.history_sample_template_bottom_mark_tv)
    TextView markTv;
    @BindView(R.id.history_sample_template_collection_img)
    ImageView collectImg;
    @BindView(R.id.history_sample_template_tag_flag_img)
    ImageView tagFlagImg;
    @BindView(R.id.history_sample_template_time_tv)
    TextView mTimerText;
    /**
     * The paper id from the Intent extra, used both to load the questions and as the id of the
     * submitted paper.
     */
    private String id;
    /**
     * This list instance goes to the adapter, and toggle, showPage, the sheet jump and submitPaper
     * all read it.
     */
    private List<QuestionItemBean> questionList = new ArrayList<>();
    /**
     * Ids of flagged questions, and on the next line of collected ones; they are kept in memory
     * only and are not sent with the paper.
     */
    private Set<String> tagged = new HashSet<>();
    private Set<String> collected = new HashSet<>();
    /**
     * elapsedRealtime taken in setView; the timer text and totalTime both count from it,
     * unaffected by wall-clock changes.
     */
    private long startTime;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The elapsed time is recomputed from startTime on each tick instead of being counted,
            // so late ticks do not make the display drift.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            int seconds = (int) (elapsed / 1000);
            // Shows minutes and seconds, e.g. 75 s as 01:15; minutes are not wrapped into hours,
            // so 3700 s shows 61:40.
            mTimerText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            // Waits until the next whole second: at 1030 ms elapsed, the next run comes 970 ms
            // later, at 2000 ms.
            mHandler.postDelayed(this, 1000 - elapsed % 1000);
        }
    };

    public static void runActivity(Context context, String id) {
        context.startActivity(new Intent(context, HistoryProblemTemplateActivity.class).putExtra("id", id));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_problem_template;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        mRootView.hideTitleBar();
    }

    @Override
    public void setView() {
        // startTime is taken before the request, so loading time counts toward both the timer and
        // totalTime.
        startTime = SystemClock.elapsedRealtime();
        mHandler.postDelayed(timerRunnable, 1000);
        HistoryParsingActivity.queryQuestions(this, id, new DefaultObservers<List<QuestionItemBean>>() {
            @Override
            public void onResponse(List<QuestionItemBean> list) {
                // The contents are replaced rather than the list itself, because the other methods
                // keep reading this field.
                questionList.clear();
                questionList.addAll(list);
                for (QuestionItemBean bean : questionList) {
                    // Cleared so that the sheet jump and submitPaper count only answers given in
                    // this session, not any the response carried.
                    bean.setUserAnswer(null);
                }
                QuestionPagerAdapter adapter = new QuestionPagerAdapter(HistoryProblemTemplateActivity.this, questionList, false);
                adapter.setOnAnswerListener(new QuestionPagerAdapter.OnAnswerListener() {
                    @Override
                    public void onAnswer(int position) {
                        if (position + 1 < questionList.size())
                            showPage(position + 1);
                    }
                });
                mViewPager.setAdapter(adapter);
                // An empty paper leaves the pager blank and skips showPage, which would otherwise
                // index into an empty list.
                if (!questionList.isEmpty())
                    showPage(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Breaks the self-reposting timer chain; without this, it would keep firing and touching
        // views after the activity is gone.
        mHandler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.history_sample_template_back_img, R.id.history_sample_template_collection_img,
            R.id.history_sample_template_tag_flag_img, R.id.history_sample_template_submit_paper_tv,
            R.id.history_sample_template_sheet_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_sample_template_back_img:
                finish();
                break;
            case R.id.history_sample_template_collection_img:
                toggle(collected, collectImg);
                break;
            case R.id.history_sample_template_tag_flag_img:
                toggle(tagged, tagFlagImg);
                break;
            case R.id.history_sample_template_sheet_img:
                // Jumps to the first question whose answer is null or empty; if every question is
                // answered, the tap does nothing.
                for (int i = 0; i < questionList.size(); i++) {
                    if (TextUtils.isEmpty(questionList.get(i).getUserAnswer())) {
                        showPage(i);
                        break;
                    }
                }
                break;
            case R.id.history_sample_template_submit_paper_tv:
                submitPaper();
                break;
        }
    }

    /**
     * Flips the current question's id in set: Set.remove returns false when the id was absent, and
     * then the id is added; img then shows the resulting membership.
     */
    private void toggle(Set<String> set, ImageView img) {
        if (questionList.isEmpty())
            return;
        String questionId = questionList.get(mViewPager.getCurrentItem()).getId();
        if (!set.remove(questionId))
            set.add(questionId);
        img.setSelected(set.contains(questionId));
    }

    private void showPage(int page) {
        mViewPager.setCurrentItem(page);
        // Shows a 1-based position, e.g. page index 2 of 10 questions gives 3/10.
        markTv.setText((page + 1) + "/" + questionList.size());
        String questionId = questionList.get(page).getId();
        tagFlagImg.setSelected(tagged.contains(questionId));
        collectImg.setSelected(collected.contains(questionId));
    }

    /**
     * Only non-empty answers are sent, keyed by question id; totalTime is whole seconds since
     * startTime, truncated, so 95.8 s sends 95.
     */
    private void submitPaper() {
        showLoadDialog();
        Map<String, String> answers = new HashMap<>();
        for (QuestionItemBean bean : questionList) {
            if (!TextUtils.isEmpty(bean.getUserAnswer()))
                answers.put(bean.getId(), bean.getUserAnswer());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("totalTime", (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
        map.put("answers", answers);
        Http.post(Http.createService(Api.class).submitPaper(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<TranscriptBean>>() {
                    @Override
                    public void onResponse(BaseResponse<TranscriptBean> response) {
                        hideLoadDialog();
                        HistoryTestReportActivity.runActivity(HistoryProblemTemplateActivity.this, id);
                        finish();
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String errorMsg) {
                        hideLoadDialog();
                        showToast(errorMsg);
                        return false;
                    }
                });
    }
}
