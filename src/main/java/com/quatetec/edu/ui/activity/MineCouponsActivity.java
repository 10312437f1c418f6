/*
 * Shows the user's coupons fetched with status 0, and holds initList, the shared recycler setup
 * that MineClassHistoryActivity also calls. initView wires the adapter into the list first and
 * then posts queryCoupons; the response list replaces the adapter's rows.
 */
package com.quatetec.edu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.bean.CouponsBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.adapter.MineNoUserCouponsAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;

import java.util.Collections;
import java.util.List;

public class MineCouponsActivity extends BaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initData() {
        mRootView.showTitle(R.string.str_mine_coupons);
    }

    @Override
    public void initView() {
        final MineNoUserCouponsAdapter couponsAdapter = new MineNoUserCouponsAdapter(this);
        initList(this, couponsAdapter);
        // The request body holds only status 0; no paging or other filter is sent.
        Http.post(Http.createService(Api.class).queryCoupons(RequestJsonBody.getInstance().getRequestForJson(Collections.singletonMap("status", 0))))
                .subscribe(new DefaultObservers<BaseResponse<List<CouponsBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<CouponsBean>> response) {
                        couponsAdapter.setDataList(response.data);
                    }
                });
    }

    /**
     * Finds mine_recycler_view in the given activity, so every caller's layout must contain that
     * id; both callers use activity_mine_list. It wraps the adapter in an LRecyclerViewAdapter,
     * lays the rows out vertically, and turns off pull-to-refresh and load-more, so the list only
     * changes through setDataList.
     */
    static void initList(BaseActivity activity, RecyclerView.Adapter adapter) {
        LRecyclerView recyclerView = activity.findViewById(R.id.mine_recycler_view);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
    }
}
