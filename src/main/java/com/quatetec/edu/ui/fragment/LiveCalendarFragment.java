/*
 * Shows the live lessons of the calendar's current week to a logged-in user: it marks the days
 * that have lessons and lists the selected day's lessons, from which the user can play live, play
 * back or open a PDF. refresh runs on every resume and on the home-update event, and shows either
 * the login prompt or the calendar depending on whether a token is stored. loadWeek first fetches
 * the server time for the adapter and only then calls queryLiveCalendar, which fetches the lessons
 * for the visible week. The lessons are cached in weekLessons, and showDay filters them by the
 * selected date. Both a date tap and a lesson response call showDay, so the list follows whichever
 * of the two happens last.
 */
package com.quatetec.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.quatetec.edu.R;
import com.quatetec.edu.aliplayer.ALiPlayerActivity;
import com.quatetec.edu.config.Api;
import com.quatetec.edu.model.bean.LiveCalendarBean;
import com.quatetec.edu.model.request.DefaultObservers;
import com.quatetec.edu.model.request.RequestJsonBody;
import com.quatetec.edu.ui.activity.HomeH5MessageActivity;
import com.quatetec.edu.ui.activity.LoginActivity;
import com.quatetec.edu.ui.adapter.LiveCalendarAdapter;
import com.qingchen.lib.base.BaseFragment;
import com.qingchen.lib.network.BaseResponse;
import com.qingchen.lib.network.Http;
import com.qingchen.lib.util.SharedPrefUtil;
import com.qingchen.lib.util.eventbus.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LiveCalendarFragment extends BaseFragment implements LiveCalendarAdapter.PlayOnClickListener {
    @BindView(R.id.live_calendar_year_month_tv)
    TextView yearTv;
    @BindView(R.id.live_calendar_left_tv)
    ImageView leftImg;
    @BindView(R.id.live_calendar_right_tv)
    ImageView rightImg;
    @BindView(R.id.live_calendar_calendar_view)
    CalendarView calendarView;
    @BindView(R.id.live_calendar_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.live_calendar_no_data_ll)
    LinearLayout noLoginLl;
    @BindView(R.id.live_calendar_all_ll)
    LinearLayout allLl;
    @BindView(R.id.live_calendar_recycler_view_no_class_tv)
    TextView noClassTv;

    /**
     * Created in initView. It receives the server time through setTime before each week's lessons
     * are fetched, and it receives the filtered day list from showDay.
     */
    private LiveCalendarAdapter adapter;
    /**
     * Starts empty, so a showDay call before the first response shows the no-class text. Each
     * lesson response replaces the whole list rather than merging into it.
     */
    private List<LiveCalendarBean> weekLessons = new ArrayList<>();
    /**
     * Turns a lesson's scheduleDay millisecond value into a zero-padded "yyyy-MM-dd" string. The
     * same string serves as the scheme-map key and is split back into year, month and day numbers.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected View inflaterContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_calendar, container, false);
    }

    @Override
    public void initData() {
        mRootView.hideTitleBar();
    }

    @Override
    public void initView(View rootView) {
        // The adapter reports play and PDF taps back to this fragment through PlayOnClickListener.
        adapter = new LiveCalendarAdapter(getActivity());
        adapter.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Selecting a date sends no request: it only updates the header and re-filters the cached
        // weekLessons.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar) {
                showYearMonth();
                showDay();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login finished in LoginActivity shows the calendar when the
        // user comes back.
        refresh();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * MAIN thread mode is needed because refresh changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if ("EVENT_UPDATE_HOME".equals(event.getCode())) {
            refresh();
        }
    }

    private void refresh() {
        // Logged in means a non-empty "token" preference; a missing token and an empty one both
        // count as logged out.
        boolean loggedIn = !TextUtils.isEmpty(SharedPrefUtil.get("token", null));
        noLoginLl.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        allLl.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // While logged out no request is sent, and the previous list stays as it was behind the
        // hidden layout.
        if (loggedIn) {
            showYearMonth();
            loadWeek();
        }
    }

    @OnClick({R.id.live_calendar_left_tv, R.id.live_calendar_right_tv, R.id.live_calendar_login_submit_tv})
    public void onClick(View view) {
        // The login button returns early. Either arrow moves the calendar one page back or
        // forward, and the header and lessons are then reloaded for the week that is now visible.
        if (view.getId() == R.id.live_calendar_login_submit_tv) {
            LoginActivity.startActivity(getActivity());
            return;
        }
        if (view.getId() == R.id.live_calendar_left_tv) {
            calendarView.scrollToPre();
        } else {
            calendarView.scrollToNext();
        }
        showYearMonth();
        loadWeek();
    }

    private void showYearMonth() {
        Calendar c = calendarView.getSelectedCalendar();
        // Reads the selected date rather than the visible page. Months are 1-based here, matching
        // setMonth(parseInt("05")) below, so May shows as "5月".
        yearTv.setText(c.getYear() + "年" + c.getMonth() + "月");
    }

    /**
     * The lesson query is sent only from inside the time response, so the adapter already holds
     * the current server time when the new lessons arrive. The time request sends an empty JSON
     * body.
     */
    private void loadWeek() {
        Http.post(Http.createService(Api.class).getDate(RequestJsonBody.getInstance().getRequestForJson(new HashMap<>())))
                .subscribe(new DefaultObservers<BaseResponse<Long>>() {
                    @Override
                    public void onResponse(BaseResponse<Long> response) {
                        adapter.setTime(response.data);
                        queryLiveCalendar();
                    }
                });
    }

    private void queryLiveCalendar() {
        // Reads indices 0 and 6 as the first and last days of a seven-day week. Their toString
        // forms are sent as the date range.
        List<Calendar> week = calendarView.getWeekCalendars();
        Map<String, String> map = new HashMap<>();
        map.put("startDay", week.get(0).toString());
        map.put("endDay", week.get(6).toString());
        Http.post(Http.createService(Api.class).queryLiveCalendar(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<List<LiveCalendarBean>>>() {
                    @Override
                    public void onResponse(BaseResponse<List<LiveCalendarBean>> response) {
                        // Groups lessons by formatted day so each date gets one marker Calendar.
                        // For example, two lessons on one day and one lesson on another day give
                        // two marked days.
                        weekLessons = response.data;
                        Map<String, Calendar> schemes = new HashMap<>();
                        for (LiveCalendarBean bean : weekLessons) {
                            String key = dayFormat.format(new Date(bean.getScheduleDay()));
                            if (!schemes.containsKey(key)) {
                                Calendar c = new Calendar();
                                // Splits the "yyyy-MM-dd" key back into numbers; "05" parses to 5.
                                String[] ymd = key.split("-");
                                c.setYear(Integer.parseInt(ymd[0]));
                                c.setMonth(Integer.parseInt(ymd[1]));
                                c.setDay(Integer.parseInt(ymd[2]));
                                c.addScheme(new Calendar.Scheme(0xffff6a3d));
                                schemes.put(key, c);
                            }
                        }
                        // Replaces all markers with this week's set, then rebuilds the day list
                        // from the new lessons.
                        calendarView.setSchemeDate(schemes);
                        showDay();
                    }
                });
    }

    private void showDay() {
        // A lesson is listed only when its dayFormat string equals the selected calendar's string
        // form.
        String key = calendarView.getSelectedCalendar().toString();
        List<LiveCalendarBean> list = new ArrayList<>();
        for (LiveCalendarBean bean : weekLessons) {
            if (key.equals(dayFormat.format(new Date(bean.getScheduleDay())))) {
                list.add(bean);
            }
        }
        adapter.setDataList(list);
        // An empty day hides the list and shows noClassTv instead.
        mRecyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        noClassTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void liveOnclick(LiveCalendarBean bean) {
        // Type 1 means live and type 2 means playback. play maps the type to the "live" or
        // "playback" request value and passes it unchanged to the player.
        play(bean, 1);
    }

    @Override
    public void playBackOnclick(LiveCalendarBean bean) {
        play(bean, 2);
    }

    private void play(final LiveCalendarBean bean, final int type) {
        // Sends the lesson's videoId and id to the server. The string that comes back is handed to
        // the player together with the lesson name and a start position of 0.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", bean.getVideoId());
        map.put("recordedDetailId", String.valueOf(bean.getId()));
        map.put("type", type == 1 ? "live" : "playback");
        Http.post(Http.createService(Api.class).play(RequestJsonBody.getInstance().getRequestForJson(map)))
                .subscribe(new DefaultObservers<BaseResponse<String>>() {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        ALiPlayerActivity.player(getActivity(), response.data, bean.getName(), 0, null, type);
                    }
                });
    }

    @Override
    public void livePdfBackOnClick(LiveCalendarBean bean) {
        // All three PDF actions open the lesson's pdfUrl in HomeH5MessageActivity.
        HomeH5MessageActivity.startActivity(getActivity(), bean.getPdfUrl());
    }

    @Override
    public void playBackPdfBackOnClick(LiveCalendarBean bean) {
        livePdfBackOnClick(bean);
    }

    @Override
    public void readyPdfBackOnClick(LiveCalendarBean bean) {
        livePdfBackOnClick(bean);
    }
}
