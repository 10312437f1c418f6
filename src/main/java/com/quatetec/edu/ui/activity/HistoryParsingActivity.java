/*
 * Shows a paper's questions read-only. setView fetches them by the id extra through queryQuestions
 * and hands the list to a QuestionPagerAdapter with its flag set to true.
 * HistoryProblemTemplateActivity also calls queryQuestions, so a change there affects both
 * screens.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.question.QuestionItemBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.adapter.QuestionPagerAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryParsingActivity extends BaseActivity {
    public static void runActivity(Context context, String id) {
        context.startActivity(new Intent(context, HistoryParsingActivity.class).putExtra("id", id));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_parsing;
    }

    @Override
    public void initData() {
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_practice_parsing);
    }

    @Override
    public void setView() {
        queryQuestions(this, getIntent().getStringExtra("id"), new DefaultObservers<List<QuestionItemBean>>() {
            @Override
            public void onResponse(List<QuestionItemBean> list) {
                ((ViewPager) findViewById(R.id.history_parsing_view_pager)).setAdapter(new QuestionPagerAdapter(HistoryParsingActivity.this, list, true));
            }
        });
    }

    /**
     * Shows the load dialog, posts companyId and id as JSON, and hides the dialog on either
     * outcome. Only success reaches callback, through onResponse with response.data; after a
     * server flag or a network error the callback hears nothing, so callers cannot react to
     * errors.
     */
    static void queryQuestions(final BaseActivity activity, String id, final DefaultObservers<List<QuestionItemBean>> callback) {
        activity.showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // The same fixed companyId is sent on every question query.
        map.put("companyId", "6149");
        map.put("id", id);
        Http.post(Http.createService(Api.class).queryQuestionAndAnswerByIdList(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<QuestionItemBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<QuestionItemBean>> response) {
                        activity.hideLoadDialog();
                        callback.onResponse(response.data);
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String errorMsg) {
                        activity.hideLoadDialog();
                        return false;
                    }
                });
    }
}
