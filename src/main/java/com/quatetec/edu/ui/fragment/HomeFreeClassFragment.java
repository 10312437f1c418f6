/*
 * Shows the free classes of one second-level project as a vertical list, and opens a video player
 * when an item is tapped. The project comes from the fragment arguments in initData and is
 * replaced whenever an EVENT_HOME_SYSTEM event arrives. Each replacement, and each onResume,
 * triggers queryCourseSelect, which posts a paged request and swaps the list for the no-data view
 * when the result is empty. The token is re-read in onResume and decides in homeFreeClassClick
 * whether to request a play address through getAliVid or open LoginActivity instead.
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
import com.quatetec.edu.aliplayer.ALiPlayerActivity;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.config.AppConstants;
import com.quatetec.edu.model.bean.IndexFreeClassBean;
import com.quatetec.edu.model.bean.TwoProjectBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.model.request.SystemClassRequestBean;
import com.quatetec.edu.ui.HomeFreeClassAdapter;
import com.quatetec.edu.ui.activity.LoginActivity;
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
 * Acts as its own item click listener; initRecyclerView registers it with the adapter.
 */
public class HomeFreeClassFragment extends BaseFragment implements HomeFreeClassAdapter.HomeFreeClassClickListener {

    /**
     * Bundle key shared by newInstance and initData for the serialized project bean.
     */
    public static String FRAGMENT_ID = "PROJECT_ID";
    /**
     * Null or empty sends item clicks to LoginActivity instead of the player.
     */
    private String token;
    /**
     * Neither paging value is changed in this class, so each request asks for page 1 with 10
     * items.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Its id is sent as secondProductId in every list request.
     */
    private TwoProjectBean twoProjectBean;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.noDataRl)
    RelativeLayout noDataRl;
    private HomeFreeClassAdapter freeClassAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Holds the rows of the latest response and is replaced by each one.
     */
    private List<IndexFreeClassBean.FreeListBean> mList;

    /**
     * Storing the bean in the arguments lets Android hand it back to the fragment after it is
     * recreated.
     */
    public static HomeFreeClassFragment newInstance(TwoProjectBean bean) {
        HomeFreeClassFragment fragment = new HomeFreeClassFragment();
        Bundle args = new Bundle();
        args.putSerializable(FRAGMENT_ID, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_free_class, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            twoProjectBean = (TwoProjectBean) arguments.getSerializable(FRAGMENT_ID);
        }
        mRootView.hideTitleBar();

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initRecyclerView();
    }

    /**
     * The plain adapter is wrapped in LRecyclerViewAdapter, and pull-refresh and load-more are
     * both off, so rows change only when a request completes.
     */
    private void initRecyclerView() {
        freeClassAdapter = new HomeFreeClassAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(freeClassAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        freeClassAdapter.setHomeFreeClassClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading here picks up a login finished in LoginActivity once the user comes back.
        token = SharedPrefUtil.get("token", null);
        queryCourseSelect(twoProjectBean, pageSize, pageNum);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sends a JSON body holding pageSize, pageNum and a condition object: the fixed company id,
     * the bean id as a string for the second product, and the service agent id from AppConstants.
     */
    private void queryCourseSelect(TwoProjectBean bean, int pageSize, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        SystemClassRequestBean condition = new SystemClassRequestBean();
        condition.setCompanyId("6149");
        condition.setSecondProductId(String.valueOf(bean.getId()));
        condition.setServiceAgentId(AppConstants.serviceAgentId);

        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        map.put("condition", condition);

        Http.post(Http.createService(Api.class).selectFeeClass(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<IndexFreeClassBean>>() {
                    @Override
                    public void onResponse(BaseResponse<IndexFreeClassBean> response) {
                        mList = response.data.getPageInfo().getList();
                        // With rows, the list is shown and filled; with none, the adapter keeps
                        // its old rows but the list is hidden behind noDataRl. INVISIBLE, not
                        // GONE, keeps both views' layout space.
                        if (mList.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noDataRl.setVisibility(View.INVISIBLE);
                            freeClassAdapter.setDataList(mList);
                        } else {
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            noDataRl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkErr, String msg) {
                        return super.onFailure(isNetWorkErr, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Delivery on the main thread lets the handler touch views and start requests directly; events
     * arrive only because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            if (event.getCode().equals("EVENT_HOME_SYSTEM")) {//二级课程分类切换更新
                // The event data is cast to TwoProjectBean, so a different payload type throws
                // ClassCastException here.
                twoProjectBean = (TwoProjectBean) event.getData();
                queryCourseSelect(twoProjectBean, pageSize, pageNum);
            }
        }
    }

    /**
     * With a token, an item needs a positive id and a non-empty course id, or the tap is ignored.
     * For an item with id 12 and course id "c1", the course id goes out as videoId, "12" as
     * recordedDetailId, and type 1 becomes "live".
     */
    @Override
    public void homeFreeClassClick(IndexFreeClassBean.FreeListBean bean, int position) {
        if (!TextUtils.isEmpty(token)) {
            if (bean.getId() > 0 && !TextUtils.isEmpty(bean.getCourseId())) {
                getAliVid(bean.getCourseId(), String.valueOf(bean.getId()), bean.getName(), bean.getLearningNum(), bean.getImage(), 1, 1);
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * type 1 sends "live", type 2 sends "playback", and any other value leaves the type key out of
     * the request.
     */
    private void getAliVid(String videoId, String recordedDetailId, final String name, final int learningNum, final String imgUrl, final int type, final int videoState) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("recordedDetailId", recordedDetailId);
        if (type == 1) {
            map.put("type", "live");
        } else if (type == 2) {
            map.put("type", "playback");
        }
        Http.post(Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        // The player starts only when the flag is 1 and the data string is
                        // non-empty; that string becomes its play source.
                        if (response.flag == 1) {
                            String data = response.data;
                            if (!TextUtils.isEmpty(data)) {
                                ALiPlayerActivity.player(getActivity(), data, name, learningNum, imgUrl, type);
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkErr, String msg) {
                        return super.onFailure(isNetWorkErr, msg);
                    }
                });
    }
}
