/*
 * Lists second-level course categories in a vertical list, with three tabbed pages of system, open
 * and free classes below it. initView sets up the list, then querySecond fetches the categories.
 * On completion the tab pages are built from the first category, and the tab chosen by the type
 * extra is selected. Tapping a category marks it selected in the adapter and posts an
 * EVENT_HOME_SYSTEM event carrying that category on the event bus; the pages themselves are not
 * rebuilt.
 */
package com.quatetec.edu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.config.AppConstants;
import com.quatetec.edu.model.bean.HomeProjectBean;
import com.quatetec.edu.model.bean.TwoProjectBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.adapter.HomeSelectClassAdapter;
import com.quatetec.edu.ui.adapter.HomeSelectTabAdapter;
import com.quatetec.edu.ui.fragment.HomeFreeClassFragment;
import com.quatetec.edu.ui.fragment.HomeOpenClassFragment;
import com.quatetec.edu.ui.fragment.HomeSystemClassFragment;
import com.quatetec.edu.widget.ForbidSlideViewPager;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.eventbus.Event;
import com.qingchen.lib.util.eventbus.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//全部课程下的分类
public class HomeSelectClassActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.view_pager)
    ForbidSlideViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Intent extra key for the index of the tab to open first.
     */
    private static final String TYPE_FLAG = "TYPE_FLAG";
    private List<TwoProjectBean> mList = new ArrayList<>();
    private List<String> titleList;
    private List<Fragment> fragments;
    private HomeSelectTabAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private HomeSelectClassAdapter homeSelectClassAdapter;

    /**
     * Tab index following the order of titles added in initTabLayout: 0 system, 1 open, 2 free
     * classes. It defaults to 0 when the extra is absent.
     */
    private int type = 0;

    /**
     * The given type is passed straight to getTabAt once the tabs exist.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, HomeSelectClassActivity.class);
        intent.putExtra(TYPE_FLAG, type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra(TYPE_FLAG, 0);
        mRootView.hideBackTxt();
        mRootView.showTitle(R.string.str_all_class);
        mRootView.hideLine();
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
        querySecond();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_home_select_class;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        homeSelectClassAdapter = new HomeSelectClassAdapter(this);
        // Wrapped in LRecyclerViewAdapter before being set on the LRecyclerView. Pull refresh and
        // load more are turned off below, so the whole list comes from one request.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeSelectClassAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.ds1)
                .setColorResource(R.color.color_F7F7F7)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

        // A tap only records the selected index and posts the event; the tab pages and fragments
        // stay as they were built.
        homeSelectClassAdapter.setProjectClickListener(new HomeSelectClassAdapter.ProjectClickListener() {
            @Override
            public void projectOnClick(int position, TwoProjectBean bean) {
                homeSelectClassAdapter.setSelectTitleIndex(position);
                Event event = new Event("EVENT_HOME_SYSTEM");
                event.setData(bean);
                EventBusUtil.sendEvent(event);
            }
        });
    }

    //查询课程二级列表
    private void querySecond() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", "6149");
        params.put("serviceAgentId", AppConstants.serviceAgentId);

        Http.post(Http.createService(Api.class)
                .querySecond(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<HomeProjectBean>>() {
                    @Override
                    public void onResponse(BaseResponse<HomeProjectBean> response) {
                        // Replaces mList with the server's list, so onComplete below sees the new
                        // contents.
                        mList = response.data.getSecondProducts();
                        homeSelectClassAdapter.setDataList(mList);
                    }

                    @Override
                    public boolean onFailure(boolean isServerError, String errorMsg) {
                        return super.onFailure(isServerError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Pages are built only when at least one category came back, and every
                        // fragment receives the first category. An empty list leaves no tabs.
                        if (mList.size() > 0) {
                            initTabLayout(mList.get(0));
                        }
                    }
                });

    }

    private void initTabLayout(TwoProjectBean twoProjectBean) {
        titleList = new ArrayList<>();
        titleList.add(getString(R.string.str_system_class));
        titleList.add(getString(R.string.str_open_class));
        titleList.add(getString(R.string.str_free_class));
        fragments = new ArrayList<>();
        HomeSystemClassFragment systemClassFragment = HomeSystemClassFragment.newInstance(twoProjectBean);
        HomeOpenClassFragment openClassFragment = HomeOpenClassFragment.newInstance(twoProjectBean);
        HomeFreeClassFragment freeClassFragment = HomeFreeClassFragment.newInstance(twoProjectBean);
        fragments.add(systemClassFragment);
        fragments.add(openClassFragment);
        fragments.add(freeClassFragment);
        adapter = new HomeSelectTabAdapter(getSupportFragmentManager(), fragments, titleList);
        // A limit of 4 exceeds the three pages, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // With the default 0 the system-class tab is selected; 1 and 2 pick open and free classes.
        if (type >= 0) {
            tabLayout.getTabAt(type).select();
        }
    }
}
