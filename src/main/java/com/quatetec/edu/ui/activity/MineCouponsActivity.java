package com.quatetec.edu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's unused coupons.
 */
public class MineCouponsActivity extends BaseActivity {
    private MineNoUserCouponsAdapter couponsAdapter;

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
        LRecyclerView recyclerView = findViewById(R.id.mine_recycler_view);
        couponsAdapter = new MineNoUserCouponsAdapter(this);
        recyclerView.setAdapter(new LRecyclerViewAdapter(couponsAdapter));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        queryCoupons();
    }

    private void queryCoupons() {
        Map<String, Integer> params = new HashMap<>();
        params.put("status", 0);
        Http.post(Http.createService(Api.class).queryCoupons(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<List<CouponsBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<CouponsBean>> response) {
                        couponsAdapter.setDataList(response.data);
                    }
                });
    }
}
