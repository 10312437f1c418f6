/*
 * Lists the user's free-class history and plays a class when it is tapped. initView builds the
 * adapter, reuses MineCouponsActivity.initList for the recycler setup, and posts queryClassHistory
 * with an empty body; the response list then replaces the adapter data. A tap comes back through
 * freeClassHistoryOnClick, which asks the play endpoint for a value and, when that value is
 * non-empty, opens ALiPlayerActivity with it.
 */
package com.quatetec.edu.ui.activity;

import android.text.TextUtils;

import com.quatetec.edu.R;
import com.quatetec.edu.aliplayer.ALiPlayerActivity;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.bean.IndexFreeClassBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.adapter.MineFreeClassHistoryAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineClassHistoryActivity extends BaseActivity implements MineFreeClassHistoryAdapter.FreeClassHistoryClickListener {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initData() {
        mRootView.showTitle(R.string.str_mine_class_history);
    }

    @Override
    public void initView() {
        final MineFreeClassHistoryAdapter historyAdapter = new MineFreeClassHistoryAdapter(this);
        historyAdapter.setHistoryClickListener(this);
        MineCouponsActivity.initList(this, historyAdapter);
        Http.post(Http.createService(Api.class).queryClassHistory(RequestJsonBody.getInstance().getRequestForJson(new HashMap<>())))
                .subscribe(new DefaultObservers<BaseResponse<List<IndexFreeClassBean.FreeListBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<IndexFreeClassBean.FreeListBean>> response) {
                        // setDataList swaps in the response list as it is and redraws all rows.
                        historyAdapter.setDataList(response.data);
                    }
                });
    }

    @Override
    public void freeClassHistoryOnClick(final IndexFreeClassBean.FreeListBean bean) {
        // The play request is keyed by the class's course id as videoId, its numeric id as
        // recordedDetailId, and the fixed type live.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", bean.getCourseId());
        map.put("recordedDetailId", String.valueOf(bean.getId()));
        map.put("type", "live");
        Http.post(Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        // An empty or null response.data means no playable value came back, so
                        // nothing opens.
                        if (!TextUtils.isEmpty(response.data)) {
                            // bean is final, so this callback can still read the tapped class's
                            // name, learner count and image after the request returns.
                            ALiPlayerActivity.player(MineClassHistoryActivity.this, response.data, bean.getName(), bean.getLearningNum(), bean.getImage(), 1);
                        }
                    }
                });
    }
}
