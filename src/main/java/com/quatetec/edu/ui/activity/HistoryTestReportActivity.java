/*
 * Shows the score and time of one past practice attempt, plus a grid of its questions grouped by
 * question type. The attempt id arrives as the "id" intent extra, is read in initData, and is sent
 * with both requests. setView starts queryTranscript, whose success fills the semicircle bar and
 * time text and only then calls getQueryQuestionAndAnswerByIdList, so the two requests run one
 * after the other. The question request rebuilds the shared questionItemBeanList, inserting a
 * label item before each run of one type code. The grid's span lookup reads that same list to size
 * each cell.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.question.QuestionItemBean;
import com.quatetec.edu.model.question.TranscriptBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.adapter.HistoryTestReportAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.widget.SemicircleProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试题报告
 */
public class HistoryTestReportActivity extends BaseActivity {
    @BindView(R.id.history_test_report_question_progressbar)
    SemicircleProgressBar progressBar;
    @BindView(R.id.history_test_report_question_tv_progress)
    TextView tvProgress;
    @BindView(R.id.history_test_report_question_do_time_tv)
    TextView timeTv;
    @BindView(R.id.history_test_report_case_analysis_ry)
    RecyclerView mRecyclerView;
    /**
     * Attempt id from the intent. It stays null until initData calls getIntentData, and both
     * requests and the analysis screen use it.
     */
    private String id;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Shared by the adapter and the span lookup, so its positions must match adapter positions; it
     * is only refilled in place, never replaced.
     */
    private List<QuestionItemBean> questionItemBeanList = new ArrayList<>();
    private HistoryTestReportAdapter historyTestReportAdapter;

    /**
     * Starts the report for one attempt. The "id" extra is the only value getIntentData reads
     * back.
     */
    public static void runActivity(Context context, String id) {
        Intent intent = new Intent(context, HistoryTestReportActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void getIntentData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        super.initData();
        getIntentData();
        mRootView.hideBackTxt();
        mRootView.showLine(ContextCompat.getColor(this, R.color.color_F7F7F7));
        mRootView.showTitle(R.string.str_test_report);
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    public void setView() {
        super.setView();
        queryTranscript();
    }

    @OnClick({R.id.history_test_report_check_the_parsing_tv, R.id.history_test_report_again_practice_tv})
    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // Opens the answer analysis for the same attempt id.
            case R.id.history_test_report_check_the_parsing_tv:
                HistoryParsingActivity.runActivity(this, id);
                break;
            // Practising again just closes this report.
            case R.id.history_test_report_again_practice_tv:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        historyTestReportAdapter = new HistoryTestReportAdapter(this);
        historyTestReportAdapter.setDataList(questionItemBeanList);
        mRecyclerView.setAdapter(historyTestReportAdapter);
        // Five columns. With the lookup below, an item of type 0 takes all five spans and so fills
        // its own row, while every other item takes one. Example: one type-0 item followed by 12
        // others gives rows of 1, 5, 5 and 2 items.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //position是分组标签位置，如果是标签就占满一行

                if (questionItemBeanList.get(position).getItemType() == 0) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_test_report;
    }

    /**
     * 获取所有历史的题目
     */
    private void getQueryQuestionAndAnswerByIdList() {
        // Runs only after the transcript has loaded. The dialog is hidden in onResponse, onFailure
        // and onComplete, so whichever callback runs closes it.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("id", id);
        Http.post(Http
                .createService(Api.class)
                .queryQuestionAndAnswerByIdList(RequestJsonBody.getInstance()
                        .getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> response) {
                        hideLoadDialog();
                        List<QuestionItemBean> list = response.data;
                        // Cleared before refilling so each response replaces the previous
                        // contents.
                        questionItemBeanList.clear();
                        if (list.size() > 0) {
                            questionItemBeanList.addAll(list);
                            // Walks backwards, so an insert at i shifts only elements already
                            // visited and leaves positions below i unchanged. Each question gets
                            // its position in the server list through setIndex. A "TEXT" item
                            // carrying the type code is inserted before the first question and
                            // wherever the code differs from the previous one. Example: codes A,
                            // A, B become label A, A(0), A(1), label B, B(2).
                            for (int i = questionItemBeanList.size() - 1; i >= 0; i--) {
                                questionItemBeanList.get(i).setIndex(i);
                                if (i == 0) {
                                    questionItemBeanList.add(0, new QuestionItemBean("TEXT", questionItemBeanList.get(0).getTikuQuestionTypeCode()));
                                } else if (!questionItemBeanList.get(i).getTikuQuestionTypeCode().equals(questionItemBeanList.get(i - 1).getTikuQuestionTypeCode())) {
                                    questionItemBeanList.add(i, new QuestionItemBean("TEXT", questionItemBeanList.get(i).getTikuQuestionTypeCode()));
                                }
                            }

                            // Hands the rebuilt list to the adapter; it is now longer by one label
                            // per type group.
                            historyTestReportAdapter.setDataList(questionItemBeanList);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String errorMsg) {
                        hideLoadDialog();
                        return super.onFailure(isServerError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * 成绩单接口 历史做题的分数和用时
     */
    private void queryTranscript() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("companyId", "6149");
        map.put("id", id);
        Http.post(Http
                .createService(Api.class)
                .queryTranscript(RequestJsonBody.getInstance()
                        .getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<TranscriptBean>>() {
                    @Override
                    public void onResponse(BaseResponse<TranscriptBean> response) {
                        hideLoadDialog();
                        TranscriptBean bean = response.data;
                        // The question list is requested only after this succeeds, so a failed
                        // transcript leaves the grid empty.
                        setProgressBar(bean);
                        //成绩单之后调用 获取所有历史题目
                        getQueryQuestionAndAnswerByIdList();
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String errorMsg) {
                        hideLoadDialog();
                        return super.onFailure(isServerError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }
                });
    }

    /**
     * Only non-negative scores update the text and bar, and only positive times are shown. Times
     * over 60 seconds are split with / and %, so 125 becomes 用时2分5秒, while exactly 60 stays 用时60秒.
     */
    private void setProgressBar(TranscriptBean transcriptBean) {
        int score = transcriptBean.getScore();
        int totalTime = transcriptBean.getTotalTime();
        if (score >= 0) {
            tvProgress.setText(String.valueOf(score));
            progressBar.setProgress(score);
        }
        if (totalTime > 0) {
            if (totalTime > 60) {
                int minute = totalTime / 60;
                int second = totalTime % 60;
                timeTv.setText("用时" + minute + "分" + second + "秒");
            } else {
                timeTv.setText("用时" + totalTime + "秒");
            }
        }
    }
}
