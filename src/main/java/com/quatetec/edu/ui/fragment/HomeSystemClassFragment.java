/*
 * Shows the system classes for one second-level project in a list, or an empty-state layout when
 * the server returns none. The project comes from the fragment arguments in initData. Each
 * onResume re-reads the saved token and reloads the first page, and an EVENT_HOME_SYSTEM bus event
 * swaps in a new project and reloads. Tapping a row needs a non-empty token. With a token, the
 * server time is fetched and passed with the row's item to the details screen. Without one, the
 * login screen opens.
 */
package com.quatetec.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.config.AppConstants;
import com.quatetec.edu.model.bean.IndexSystemClassBean;
import com.quatetec.edu.model.bean.TwoProjectBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.model.request.SystemClassRequestBean;
import com.quatetec.edu.ui.activity.LoginActivity;
import com.quatetec.edu.ui.activity.SystemClassDetailsActivity;
import com.quatetec.edu.ui.adapter.HomeSystemClassAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment registers itself as the adapter's click listener, so row taps arrive in
 * systemClassOnClick.
 */
public class HomeSystemClassFragment extends BaseFragment implements HomeSystemClassAdapter.HomeSystemClickListener {

    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.noDataRl)
    RelativeLayout noDataRl;
    /**
     * Wraps systemClassAdapter. The recycler view gets this wrapper, while row data goes to the
     * inner adapter through setDataList.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Holds the list from the latest response. Each successful query replaces it.
     */
    private List<IndexSystemClassBean.SystemClassBean> mList;
    private HomeSystemClassAdapter systemClassAdapter;
    private TwoProjectBean twoProjectBean;
    /**
     * Cached from SharedPrefUtil on every onResume. A login made on another screen counts for row
     * taps only after this fragment resumes.
     */
    private String token;
    /**
     * Both paging values are sent unchanged on every query, so with 10 and 1 each load asks for
     * the first ten classes.
     */
    private int pageSize = 10; //page条数
    private int pageNum = 1;  //分页
    private long time;

    /**
     * Bundle key that newInstance writes the project under and initData reads it back from.
     */
    public static String FRAGMENT_ID = "PROJECT_ID";

    /**
     * Stores the project as a Serializable argument, so initData can read it from getArguments.
     */
    public static HomeSystemClassFragment newInstance(TwoProjectBean projectBean) {
        HomeSystemClassFragment homeSystemClassFragment = new HomeSystemClassFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FRAGMENT_ID, projectBean);
        homeSystemClassFragment.setArguments(bundle);
        return homeSystemClassFragment;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_system_class, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Arguments exist only when the fragment was built through newInstance. Otherwise
        // twoProjectBean keeps its current value.
        if (bundle != null) {
            twoProjectBean = (TwoProjectBean) bundle.getSerializable(FRAGMENT_ID);
        }
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
    }

    /**
     * Pull-to-refresh and load-more are both disabled. The list changes only through
     * queryCourseSelect, which onResume and onEvent call.
     */
    private void initRecyclerView() {
        systemClassAdapter = new HomeSystemClassAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(systemClassAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        systemClassAdapter.setHomeSystemClickListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Re-read on each resume so a token saved by the login screen is seen when the user comes
        // back.
        token = SharedPrefUtil.get("token", null);

        queryCourseSelect(twoProjectBean, pageSize, pageNum);
    }

    /**
     * Builds a map of pageSize, pageNum and a condition object, and RequestJsonBody turns it into
     * the JSON request body. The condition carries a fixed company id, the project id as a string,
     * and the agent and channel constants. For example, a project with id 12 gives secondProductId
     * "12".
     */
    private void queryCourseSelect(TwoProjectBean projectBean, int pageSize, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        SystemClassRequestBean condition = new SystemClassRequestBean();
        condition.setCompanyId("6149");
        condition.setSecondProductId(String.valueOf(projectBean.getId()));
        condition.setServiceAgentId(AppConstants.serviceAgentId);
        condition.setChannel(AppConstants.channel);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("condition", condition);

        Http.post(Http.createService(Api.class).queryCourseSelect(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<IndexSystemClassBean>>() {
                    @Override
                    public void onResponse(BaseResponse<IndexSystemClassBean> response) {

                        // The class list sits under data.pageInfo.list in the response.
                        mList = response.data.getPageInfo().getList();

                        // Views are toggled with INVISIBLE rather than GONE, so the hidden one
                        // still takes up its layout space.
                        if (mList.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noDataRl.setVisibility(View.INVISIBLE);
                            systemClassAdapter.setDataList(mList);
                        }else {
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            noDataRl.setVisibility(View.VISIBLE);
                        }
                    }

                    // Failure handling and completion are left to DefaultObservers unchanged.
                    @Override
                    public boolean onFailure(boolean needProcess, String message) {
                        return super.onFailure(needProcess, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Returning true opts this fragment into bus delivery, which onEvent needs.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so the reload it triggers starts from the UI thread. An
     * EVENT_HOME_SYSTEM event must carry a TwoProjectBean as its data, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {

        if (event == null) return;

        if (event.getCode().equals("EVENT_HOME_SYSTEM")) {
            twoProjectBean = (TwoProjectBean) event.getData();
            queryCourseSelect(twoProjectBean, pageSize, pageNum);
        }
    }

    /**
     * Login is judged by the token cached at the last onResume, not by a fresh read.
     */
    @Override
    public void systemClassOnClick(IndexSystemClassBean.SystemClassBean systemClassBean, int position) {
        if (!TextUtils.isEmpty(token)) {
            getDate(systemClassBean);
        } else {
            LoginActivity.startActivity(getActivity());
        }

    }

    /**
     * Posts an empty JSON body to get the server time. Only a response with flag 1 opens
     * SystemClassDetailsActivity, with the tapped item and that time. Any other flag leaves the
     * user on this screen.
     */
    private void getDate(IndexSystemClassBean.SystemClassBean systemClassBean) {
        HashMap<String, String> params = new HashMap<>();
        Http.post(Http.createService(Api.class).getDate(RequestJsonBody.getInstance().getRequestForJson(params)))
                .subscribe(new DefaultObservers<BaseResponse<Long>>() {
                    @Override
                    public void onResponse(BaseResponse<Long> response) {
                        if (response.flag == 1) {
                            long serverTime = response.data;
                            SystemClassDetailsActivity.startActivity(getActivity(),systemClassBean,serverTime);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean needProcess, String message) {
                        return super.onFailure(needProcess, message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
