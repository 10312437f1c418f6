/*
 * Home tab: a recycler list of system classes under a banner header and a class-category header,
 * all filled from network calls. initView builds the adapter over the shared mList, adds both
 * headers and fires two requests. Banners go to the pager header, and the first project in the
 * second-level project list is passed to queryCourseSelect, whose page replaces the contents of
 * mList. Header clicks come back through the two listener interfaces and open either
 * HomeSelectClassActivity with a class type or HomeH5MessageActivity with a page URL.
 */
package com.quatetec.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.config.AppConstants;
import com.quatetec.edu.model.bean.HomeProjectBean;
import com.quatetec.edu.model.bean.IndexBannerBean;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.quatetec.edu.model.bean.TwoProjectBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.model.request.SystemClassRequestBean;
import com.quatetec.edu.ui.activity.HomeH5MessageActivity;
import com.quatetec.edu.ui.activity.HomeSelectClassActivity;
import com.quatetec.edu.ui.adapter.IndexAdapter;
import com.quatetec.edu.ui.adapter.index.Visitable;
import com.quatetec.edu.ui.adapter.index.factory.TypeFactoryForList;
import com.quatetec.edu.ui.view.IndexClassHeaderView;
import com.quatetec.edu.ui.view.IndexViewPagerHeaderView;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexFragment extends BaseFragment implements IndexClassHeaderView.HeaderOnClickListener,
        IndexViewPagerHeaderView.HeadBannerListener {
    /**
     * Fixed page URLs that the header's link buttons open in HomeH5MessageActivity.
     */
    public static final String URL_STUDY_CLUBS = "https://api.example/studyClubs/";
    public static final String URL_ABOUT_US = "https://api.example/aboutUs/";
    public static final String URL_CONSULTING = "https://api.example/consulting/";
    public static final String URL_ONLINE_FREE = "https://api.example/onlineFree/";

    @BindView(R.id.index_recycler_view)
    LRecyclerView mRecyclerView;
    private IndexAdapter indexAdapter;
    private IndexViewPagerHeaderView viewPagerHeaderView;
    /**
     * Replaced by the banner response; bannerOnClick reads it, so a click indexes the same list
     * that the header shows.
     */
    private List<IndexBannerBean> bannerList = new ArrayList<>();
    /**
     * Passed to indexAdapter.setList once; the course callback clears and refills this same list
     * and then notifies the adapter.
     */
    private List<Visitable> mList = new ArrayList<>();

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    public void initData() {
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View view) {
        // TypeFactoryForList gives every system class the same row layout and holder.
        indexAdapter = new IndexAdapter(new TypeFactoryForList());
        indexAdapter.setList(mList);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(indexAdapter);
        viewPagerHeaderView = new IndexViewPagerHeaderView(getActivity());
        viewPagerHeaderView.setHeadBannerListener(this);
        IndexClassHeaderView classHeaderView = new IndexClassHeaderView(getActivity());
        classHeaderView.setHeaderOnClickListener(this);
        // Headers appear in the order they are added: the banner pager first, then the
        // class-category header, both above the class rows.
        lRecyclerViewAdapter.addHeaderView(viewPagerHeaderView);
        lRecyclerViewAdapter.addHeaderView(classHeaderView);
        mRecyclerView.setAdapter(lRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh and load-more are off, so the list changes only through the course request
        // below.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

        // The same params map, with the fixed company id and AppConstants.serviceAgentId, is sent
        // to both the banner request and the second-level request.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", "6149");
        params.put("serviceAgentId", AppConstants.serviceAgentId);
        Http.post(Http.createService(Api.class).queryBanner(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<List<IndexBannerBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<IndexBannerBean>> response) {
                        bannerList = response.data;
                        viewPagerHeaderView.setList(bannerList);
                    }
                });
        // The two requests run independently; the course list waits only on this one.
        Http.post(Http.createService(Api.class).querySecond(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<HomeProjectBean>>() {
                    @Override
                    public void onResponse(BaseResponse<HomeProjectBean> response) {
                        List<TwoProjectBean> projects = response.data.getSecondProducts();
                        // Only the first second-level project is queried; when there are none, the
                        // class list stays empty.
                        if (projects.size() > 0) {
                            queryCourseSelect(projects.get(0));
                        }
                    }
                });
    }

    @OnClick({R.id.home_class_label_tv, R.id.home_select_class_right_img})
    public void onClick(View view) {
        // Opens the class selector with -1, a value other than the 0, 1 or 2 that the category
        // header clicks pass.
        HomeSelectClassActivity.startActivity(getActivity(), -1);
    }

    /**
     * Requests page 1 of system classes for the given project, 10 items per page, with the
     * condition object nested under condition beside the paging fields.
     */
    private void queryCourseSelect(TwoProjectBean projectBean) {
        SystemClassRequestBean condition = new SystemClassRequestBean();
        condition.setCompanyId("6149");
        // The project id is sent as a string.
        condition.setSecondProductId(String.valueOf(projectBean.getId()));
        condition.setServiceAgentId(AppConstants.serviceAgentId);
        condition.setChannel(AppConstants.channel);
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 10);
        params.put("pageNum", 1);
        params.put("condition", condition);
        Http.post(Http.createService(Api.class).queryCourseSelect(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<IndexSystemClassBean>>() {
                    @Override
                    public void onResponse(BaseResponse<IndexSystemClassBean> response) {
                        // Clearing first means each response fully replaces the rows rather than
                        // adding to them.
                        mList.clear();
                        mList.addAll(response.data.getPageInfo().getList());
                        indexAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void bannerOnClick(int position) {
        // position indexes bannerList, which holds the latest banner response shown in the header.
        HomeH5MessageActivity.startActivity(getActivity(), bannerList.get(position).getLink());
    }

    @Override
    public void openClassClick() {
        // The category buttons map to class types: open class passes 1, free class 2, and system
        // class 0.
        HomeSelectClassActivity.startActivity(getActivity(), 1);
    }

    @Override
    public void freeClassClick() {
        HomeSelectClassActivity.startActivity(getActivity(), 2);
    }

    @Override
    public void systemClassClick() {
        HomeSelectClassActivity.startActivity(getActivity(), 0);
    }

    @Override
    public void studyClubsClick() {
        HomeH5MessageActivity.startActivity(getActivity(), URL_STUDY_CLUBS);
    }

    @Override
    public void aboutOurClick() {
        HomeH5MessageActivity.startActivity(getActivity(), URL_ABOUT_US);
    }

    @Override
    public void selectConsultingClick() {
        HomeH5MessageActivity.startActivity(getActivity(), URL_CONSULTING);
    }

    @Override
    public void goodsClick() {
        HomeH5MessageActivity.startActivity(getActivity(), URL_ONLINE_FREE);
    }
}
