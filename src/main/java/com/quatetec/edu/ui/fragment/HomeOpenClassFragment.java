/*
 * Shows the open classes for one product category and sends a tap on a class to the live, playback
 * or booking flow for that class's platform. Each onResume reads the saved login token and asks
 * the server for its time. When that request completes, it loads the class list for the current
 * TwoProjectBean; an EVENT_HOME_SYSTEM event or a booking change reloads the same list. Taps
 * arrive from the adapter as a state code, are checked against the token, and then go to the HT,
 * BJY or ALiPlayerActivity path. Each path posts a request and starts the matching player from the
 * response. The token, time and twoProjectBean fields carry state between these asynchronous
 * callbacks.
 */
package com.quatetec.edu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.aliplayer.ALiPlayerActivity;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.config.AppConstants;
import com.quatetec.edu.model.bean.BjyPlayBackBean;
import com.quatetec.edu.model.bean.BjySignBean;
import com.quatetec.edu.model.bean.IndexOpenClassBean;
import com.quatetec.edu.model.bean.LiveLoginBean;
import com.quatetec.edu.model.bean.TwoProjectBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.activity.LoginActivity;
import com.quatetec.edu.ui.adapter.HomeOpenClassAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;
import com.talkfun.cloudlive.core.play.live.normal.activity.LiveNativeActivity;
import com.talkfun.cloudlive.core.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import com.talkfun.cloudlive.core.play.playback.activity.PlaybackNativeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页公开课
 */
public class HomeOpenClassFragment extends BaseFragment implements HomeOpenClassAdapter.HomeOpenClassListener {

    /**
     * Both views are assigned by HomeOpenClassFragment_ViewBinding, and queryCourseSelect's
     * response switches between them.
     */
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.noDataRl)
    RelativeLayout noDataRl;
    /**
     * Bundle key that newInstance writes the TwoProjectBean under and initData reads it back from;
     * the field is public and not final, so both sides read whatever value it holds at the time.
     */
    public static String FRAGMENT_ID = "PROJECT_ID";
    /**
     * Current category, taken from the arguments or replaced by an EVENT_HOME_SYSTEM event; its
     * parent id is sent with every list reload.
     */
    private TwoProjectBean twoProjectBean;
    private HomeOpenClassAdapter openClassAdapter;
    /**
     * Last list returned by queryCourseSelect, which is null or empty when the server sent no
     * classes.
     */
    private List<IndexOpenClassBean> mList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Login token, re-read from shared preferences on every onResume; if it is null or empty, each
     * click state opens LoginActivity instead.
     */
    private String token;
    /**
     * Server time from getDate; it stays zero until the first successful response and is passed to
     * the adapter both at setup and after each fetch.
     */
    private long time;

    /**
     * The category goes into the arguments bundle, which Android restores when it recreates the
     * fragment, so initData can read it back later.
     */
    public static HomeOpenClassFragment newInstance(TwoProjectBean twoProject) {
        HomeOpenClassFragment homeOpenClassFragment = new HomeOpenClassFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FRAGMENT_ID, twoProject);
        homeOpenClassFragment.setArguments(bundle);
        return homeOpenClassFragment;

    }

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_open_class, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        // Without arguments, as when the fragment is created directly rather than through
        // newInstance, twoProjectBean stays null until an EVENT_HOME_SYSTEM event sets it.
        if (arguments != null) {
            twoProjectBean = (TwoProjectBean) arguments.getSerializable(FRAGMENT_ID);
        }
        // hideTitleBar is called here and again in initView, so the bar is hidden whichever of the
        // two runs.
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRootView.hideTitleBar();
        initRecyclerView();
    }

    /**
     * Pull-to-refresh and load-more are both turned off, so the list only changes through
     * onResume, an EVENT_HOME_SYSTEM event or a booking update.
     */
    private void initRecyclerView() {
        openClassAdapter = new HomeOpenClassAdapter(getActivity());
        // On first creation time is still zero; the real value reaches the adapter later through
        // getTimeDate.
        openClassAdapter.setTime(time);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(openClassAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // With this listener set, every item tap reaches openClassOnClick together with its
        // position and state code.
        openClassAdapter.setHomeOpenClassListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the token on each resume means a login finished in LoginActivity takes effect
        // when the user comes back here.
        token = SharedPrefUtil.get("token", null);
        getTimeDate();
    }

    /**
     * Sends an empty body to getDate; only a flag of 1 counts as success, and any other flag
     * leaves time unchanged.
     */
    private void getTimeDate() {
        HashMap<String, String> map = new HashMap<>();
        Http.post(Http.createService(Api.class).getDate(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Long>>() {
                    @Override
                    public void onResponse(BaseResponse<Long> response) {
                        if (response.flag == 1) {
                            time = response.data;
                            openClassAdapter.setTime(time);
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        return super.onFailure(isNetWorkError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The list is requested only after the time request completes, so the
                        // adapter already holds the new time when setDataList runs.
                        queryCourseSelect(twoProjectBean);
                    }
                });
    }

    /**
     * Posts the category's parent id together with fixed company and service-agent values to
     * selectRecomPublicLesso and shows whatever classes come back.
     */
    private void queryCourseSelect(TwoProjectBean twoProject) {
        Map<String, String> map = new HashMap<>();
        // twoProject must be non-null; it comes from the fragment arguments or from an
        // EVENT_HOME_SYSTEM event, and its parent id is sent as firstProductId.
        map.put("firstProductId", String.valueOf(twoProject.getParentId()));
        map.put("companyId", "6149");
        map.put("serviceAgentId", AppConstants.serviceAgentId);
        Http.post(Http.createService(Api.class).selectRecomPublicLesso(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<IndexOpenClassBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<IndexOpenClassBean>> response) {
                        // An empty or missing list swaps in the no-data layout; INVISIBLE keeps
                        // both views' layout space so the page does not jump.
                        mList = response.data;
                        if (mList != null && mList.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noDataRl.setVisibility(View.INVISIBLE);
                            openClassAdapter.setDataList(mList);
                        } else {
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            noDataRl.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        return super.onFailure(isNetWorkError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Runs on the main thread, so the reload and the view changes it triggers happen there
     * whichever thread posted the event; events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case "EVENT_HOME_SYSTEM":
                // The event data must be a TwoProjectBean, otherwise the cast throws
                // ClassCastException; the new list is fetched directly, without asking for the
                // server time again.
                twoProjectBean = (TwoProjectBean) event.getData();
                queryCourseSelect(twoProjectBean);
                break;
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * 点击跳转
     *
     * @param openClassBean
     * @param state               1. 预约 2. 进入教室 3. 回放列表
     */
    @Override
    public void openClassOnClick(IndexOpenClassBean openClassBean, int position, int state) {
        // Each state checks the token first, and with no token the only thing that happens is
        // opening LoginActivity. State 2 enters the HT or BJY live room directly, state 3 goes
        // through liveType, and state 1 toggles the booking. For example, an HT class with id 42
        // tapped in state 2 calls publicHomeLogin("42", 2).
        String platformCode = openClassBean.getPlatformCode();
        int groupId = openClassBean.getGroupId();
        if (state == 2) {
            if (TextUtils.isEmpty(token)) {
                LoginActivity.startActivity(getActivity());
                return;
            }
            // An id of zero or less does nothing for live entry, while state 3 shows the
            // no-playback toast in the same case; platform codes other than HT and BJY also do
            // nothing here.
            if (openClassBean.getId() > 0) {
                if (platformCode.equals("HT")) {
                    publicHomeLogin(String.valueOf(openClassBean.getId()), 2);
                } else if (platformCode.equals("BJY")) {
                    // groupId is turned into a string here and parsed back to an int inside
                    // webSign; "0" is sent as userRole.
                    webSign(String.valueOf(groupId), String.valueOf(openClassBean.getId()), "0", AppConstants.channel);
                }
            }
        } else if (state == 3) { //回放列表
            if (TextUtils.isEmpty(token)) {
                LoginActivity.startActivity(getActivity());
                return;
            }
            if (openClassBean.getId() > 0) {
                // The platform code, group id and class name are handed on so that liveType can
                // choose a route after its lookup; the class name is passed through to
                // ALiPlayerActivity.player.
                liveType(String.valueOf(openClassBean.getId()), 3, platformCode, groupId, openClassBean.getClassTimeName());
            } else {
                showToast(getActivity().getResources().getString(R.string.str_no_play_back));
            }
        } else if (state == 1) {
            if (TextUtils.isEmpty(token)) {
                LoginActivity.startActivity(getActivity());
                return;
            }
            // The current booking flag is negated, so tapping a booked class cancels the booking
            // and tapping an unbooked one books it.
            updateAppointment(!openClassBean.isIsappointment(), openClassBean, position);
        }
    }

    /**
     * 欢拓直播/回放登录
     */
    private void publicHomeLogin(String courseId, int type) {
        // Requests course access for courseId and uses type to choose the player: type 2 reads the
        // live access token, type 3 reads the playback token, and any other type starts nothing.
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        Http.post(Http.createService(Api.class).publicHomeLogin(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<LiveLoginBean>>() {
                    @Override
                    public void onResponse(BaseResponse<LiveLoginBean> response) {
                        if (response.flag == 1) {
                            if (type == 2) {
                                String accessToken = response.data.getCourseAccessRespDTO().getAccess_token();
                                String smallClassLive = response.data.getSmallClassLive();
                                String smallType = response.data.getSmallType();
                                // Worked cases: smallClassLive "Y" with smallType "3" opens
                                // LiveOneToMultiNativeActivity; "Y" with "2", or "N" with any
                                // non-empty type, opens nothing; if either value is null or empty,
                                // LiveNativeActivity opens with the token.
                                if (!TextUtils.isEmpty(smallClassLive) && !TextUtils.isEmpty(smallType)) {
                                    if (smallClassLive.equals("Y")) {
                                        if (smallType.equals("3")) { //小班课
                                            Intent intent = new Intent(getActivity(), LiveOneToMultiNativeActivity.class);
                                            intent.putExtra("token", accessToken);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), LiveNativeActivity.class);
                                    intent.putExtra("token", accessToken);
                                    startActivity(intent);
                                }
                            } else if (type == 3) {
                                String playbackToken = response.data.getCourseAccessPlaybackRespDTO().getAccess_token();
                                // Both the playback token and the course id must be non-empty
                                // before PlaybackNativeActivity starts with them as the "token"
                                // and "id" extras.
                                if (!TextUtils.isEmpty(playbackToken) && !TextUtils.isEmpty(courseId)) {
                                    Intent intent = new Intent(getActivity(), PlaybackNativeActivity.class);
                                    intent.putExtra("token", playbackToken);
                                    intent.putExtra("id", courseId);
                                    getActivity().startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        return super.onFailure(isNetWorkError, errorMsg);
                    }
                });
    }


    /**
     * 百家云直播
     *
     * @param groupId
     * @param id
     * @param userRole
     * @param channel
     */
    private void webSign(String groupId, String id, String userRole, String channel) {
        // The loading dialog opened here is hidden in both onResponse and onFailure.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("id", id);
        map.put("userRole", userRole);
        map.put("channel", channel);
        Http.post(Http.createService(Api.class).webSign(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<BjySignBean>>() {
                    @Override
                    public void onResponse(BaseResponse<BjySignBean> response) {
                        // The dialog is hidden before the flag check, so a non-1 flag or null data
                        // closes it without entering a room.
                        hideLoadDialog();
                        if (response.flag == 1) {
                            if (response.data == null) {
                                return;
                            }
                            BjySignBean bjySignBean = response.data;
                            // 设置服务BJY Domain
                            LiveSDK.customEnvironmentPrefix = bjySignBean.getDomain();
                            // The user joins as a Student. groupId, which callers build with
                            // String.valueOf from an int, is parsed back with Integer.parseInt,
                            // and the room id string is converted with Long.valueOf for enterRoom.
                            LiveSDKWithUI.LiveRoomUserModel roomUserModel = new LiveSDKWithUI.LiveRoomUserModel(bjySignBean.getUserName(), bjySignBean.getUserAvatar(), String.valueOf(bjySignBean.getUserNumber()), LPConstants.LPUserType.Student, Integer.parseInt(groupId));
                            LiveSDKWithUI.enterRoom(getActivity(), Long.valueOf(bjySignBean.getRoomId()), bjySignBean.getSign(), roomUserModel, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                @Override
                                public void onError(String errorMsg) {

                                }
                            });
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMsg);
                    }
                });
    }

    /**
     * 百家云回放
     *
     * @param recordId
     */
    private void getPlayerToken(String recordId) {
        // Fetches a playback room id and token for recordId. As in webSign,
        // LiveSDK.customEnvironmentPrefix is set to the returned domain before
        // PBRoomUI.enterPBRoom runs.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", recordId);
        Http.post(Http.createService(Api.class).getPlayerToken(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<BjyPlayBackBean>>() {
                    @Override
                    public void onResponse(BaseResponse<BjyPlayBackBean> response) {
                        // The dialog closes before the flag and null checks, so a failed or empty
                        // response also dismisses it.
                        hideLoadDialog();
                        if (response.flag == 1) {
                            if (response.data == null) {
                                return;
                            }
                            BjyPlayBackBean bjyPlayBackBean = response.data;
                            LiveSDK.customEnvironmentPrefix = bjyPlayBackBean.getDomain();
                            PBRoomUI.enterPBRoom(getActivity(), bjyPlayBackBean.getRoom_id(), bjyPlayBackBean.getToken(), "-1",
                                    new PBRoomUI.OnEnterPBRoomFailedListener() {
                                        @Override
                                        public void onEnterPBRoomFailed(String s) {
                                        }
                                    });
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMsg);
                    }
                });
    }

    /**
     * @param courseId
     * @param flag     (2.直播 3.回放)
     */
    private void liveType(String courseId, int flag, String platformCode, int groupId, String className) {
        // Calls the publicHomeLogin endpoint only to read vid. A non-empty vid sends the class to
        // getAliVid as playback, whatever flag was passed; otherwise platformCode and flag
        // together choose the HT or BJY entry.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        Http.post(Http.createService(Api.class).publicHomeLogin(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<LiveLoginBean>>() {
                    @Override
                    public void onResponse(BaseResponse<LiveLoginBean> response) {
                        hideLoadDialog();
                        if (response.flag == 1) {
                            String vid = response.data.getVid();
                            if (!TextUtils.isEmpty(vid)) {
                                // Passes learningNum 0 and no image URL; flag 2 makes getAliVid
                                // send type "playback".
                                getAliVid(vid, courseId, className, 0, null, 2, 2);
                            } else {
                                // Worked routes: "BJY" with flag 3 calls getPlayerToken(courseId);
                                // "HT" with flag 3 calls publicHomeLogin(courseId, 3); "BJY" with
                                // flag 2 or 4 calls webSign with userRole "0". An empty
                                // platformCode does nothing.
                                if (!TextUtils.isEmpty(platformCode)) {
                                    if (platformCode.equals("HT")) { //欢拓
                                        if (flag == 3) {
                                            if (!TextUtils.isEmpty(courseId)) {
                                                publicHomeLogin(courseId, 3);
                                            } else {
                                                showToast(getActivity().getResources().getString(R.string.str_no_play_back));
                                            }
                                        } else if (flag == 2) {
                                            if (!TextUtils.isEmpty(courseId)) {
                                                publicHomeLogin(courseId, 2);
                                            }
                                        } else if (flag == 4) {
                                            if (!TextUtils.isEmpty(courseId)) {
                                                publicHomeLogin(courseId, 4);
                                            }
                                        }
                                    } else if (platformCode.equals("BJY")) { //百家云
                                        if (flag == 3) {
                                            if (!TextUtils.isEmpty(courseId)) {
                                                getPlayerToken(courseId);
                                            } else {
                                                showToast(getActivity().getResources().getString(R.string.str_no_play_back));
                                            }
                                        } else if (flag == 2) {

                                            if (!TextUtils.isEmpty(courseId)) {
                                                webSign(String.valueOf(groupId), courseId, "0", AppConstants.channel);
                                            }
                                        } else if (flag == 4) {
                                            if (!TextUtils.isEmpty(courseId)) {
                                                webSign(String.valueOf(groupId), courseId, "0", AppConstants.channel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        hideLoadDialog();
                        return super.onFailure(isNetWorkError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is hidden again on completion, after onResponse has already
                        // hidden it on the success path.
                        hideLoadDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * 阿里云播放
     */
    private void getAliVid(String videoId, String recordedDetailId, String className, int learningNum, String imgUrl, int flag, int breakPosition) {
        // Exchanges a video id for a play-auth string and opens ALiPlayerActivity with it. flag 1
        // sends type "live", flag 2 sends "playback", and any other value leaves out the type key;
        // an empty or missing auth string opens nothing.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("recordedDetailId", recordedDetailId);
        if (flag == 1) {
            map.put("type", "live");
        } else if (flag == 2) {
            map.put("type", "playback");
        }
        Http.post(Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        if (response.flag == 1) {
                            String playAuth = response.data;
                            if (!TextUtils.isEmpty(playAuth)) {
                                ALiPlayerActivity.player(getActivity(), playAuth, className, learningNum, imgUrl, flag);
                            }

                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        return super.onFailure(isNetWorkError, errorMsg);
                    }
                });
    }

    /**
     * 预约
     */
    private void updateAppointment(boolean appointment, IndexOpenClassBean openClassBean, int position) {
        // The map holds Object values, so appointment is stored as a Boolean while publicLessonId
        // is stored as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("appointment", appointment);
        map.put("publicLessonId", String.valueOf(openClassBean.getId()));
        Http.post(Http.createService(Api.class).updateAppointment(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(BaseResponse<Boolean> response) {
                        // Success in either direction reloads the whole list from the server
                        // instead of changing the tapped row, so the booking state shown comes
                        // from the fresh data.
                        if (response.flag == 1) {
                            if (appointment) { //预约
                                queryCourseSelect(twoProjectBean);
                                showToast(getActivity().getResources().getString(R.string.str_appointment_success_alert));
                            } else { //取消预约
                                queryCourseSelect(twoProjectBean);
                                showToast(getActivity().getResources().getString(R.string.str_cancel_appointment));
                            }

                        }
                    }

                    @Override
                    public boolean onFailure(boolean isNetWorkError, String errorMsg) {
                        return super.onFailure(isNetWorkError, errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

}
