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

/**
 * 答案解析: the record's questions one a page (swiped), with the user's choice, the right answer
 * and the analysis.
 */
public class HistoryParsingActivity extends BaseActivity {
    private ViewPager mViewPager;
    private String id;

    public static void runActivity(Context context, String id) {
        Intent intent = new Intent(context, HistoryParsingActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_history_parsing;
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_practice_parsing);
    }

    @Override
    public void initView() {
        super.initView();
        mViewPager = findViewById(R.id.history_parsing_view_pager);
    }

    @Override
    public void setView() {
        super.setView();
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
                        mViewPager.setAdapter(new QuestionPagerAdapter(HistoryParsingActivity.this, response.data, true));
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String errorMsg) {
                        hideLoadDialog();
                        return super.onFailure(isServerError, errorMsg);
                    }
                });
    }
}
