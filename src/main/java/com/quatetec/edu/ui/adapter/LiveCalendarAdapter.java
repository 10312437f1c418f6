/*
 * Binds live-lesson schedule rows. Each row shows the class and module name, the time range and
 * the lesson name, then one of four bottom panels chosen from the lesson's state relative to a
 * reference time. Clicks on the panels and their PDF areas all go to one PlayOnClickListener,
 * which must be set before any tap. Both the watch-now panel and the preparing panel report
 * through liveOnclick.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.LiveCalendarBean;
import com.quatetec.edu.util.PlayTypeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveCalendarAdapter extends ListBaseAdapter<LiveCalendarBean> {
    /**
     * Reference time handed to PlayTypeUtil.getType for every row. setTime does not refresh, so
     * rows bound earlier keep the state computed from the previous value until they are rebound.
     */
    private long time;
    private PlayOnClickListener onClickListener;

    public LiveCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_calendar;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final LiveCalendarBean liveCalendarBean = mDataList.get(position);

        TextView nameTv = holder.getView(R.id.item_live_calendar_name_tv);   //班级名称+模块名称
        TextView timeTv = holder.getView(R.id.item_live_calendar_time_tv);   //时间
        TextView saleCommodityNameTv = holder.getView(R.id.item_live_calendar_sale_commodity_name_tv);   //直播名称

        LinearLayout bottomLiveLl = holder.getView(R.id.item_live_calendar_bottom_live_ll); //立即观看
        RelativeLayout noPlayPlayStateRl = holder.getView(R.id.item_live_calendar_no_play_play_state_rl);   //未开播
        LinearLayout bottomPlayBackLl = holder.getView(R.id.item_live_calendar_bottom_play_back_ll);  //回播预览
        RelativeLayout pdfRl = holder.getView(R.id.item_live_calendar_pdf_rl);
        RelativeLayout playBackPdfRl = holder.getView(R.id.item_live_calendar_play_back_pdf_rl);
        LinearLayout bottomReadyLl = holder.getView(R.id.item_live_calendar_bottom_ready_ll);   //准备中
        RelativeLayout bottomReadyPdfRl = holder.getView(R.id.item_live_calendar_bottom_ready_pdf_rl);

        String saleCommodityName = liveCalendarBean.getName();
        String startTime = liveCalendarBean.getStartTime();//开始时间
        String endTime = liveCalendarBean.getEndTime();//结束时间
        String commodityName = liveCalendarBean.getSaleCommodityName();//班级名称
        String courseModuleName = liveCalendarBean.getCourseModuleClassBlockName();//模块名称

        // The combined title is set only when both the class name and the module name are present,
        // joined with a hyphen.
        if (!TextUtils.isEmpty(commodityName) && !TextUtils.isEmpty(courseModuleName))
            nameTv.setText(commodityName + "-" + courseModuleName);

        if (!TextUtils.isEmpty(saleCommodityName))
            saleCommodityNameTv.setText(saleCommodityName);

        // Start and end are joined with a hyphen exactly as given, without parsing.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime))
            timeTv.setText(startTime + "-" + endTime);

        // The schedule day is wrapped in a Date and formatted as "yyyy-MM-dd HH:mm" in the device
        // locale. That string is the day passed to getType, together with the raw start and end
        // strings.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String scheduleDay = dateFormat.format(new Date(liveCalendarBean.getScheduleDay()));

        //1-未开播  2-立即观看  3-回播直播，4-准备中
        int type = PlayTypeUtil.getType(time, liveCalendarBean.getStartTime(), liveCalendarBean.getEndTime(), scheduleDay);

        // Each branch shows exactly one of the four bottom panels and hides the other three. A
        // type outside 1 to 4 changes none of them, so a recycled row keeps the panels of its
        // previous lesson.
        if (type == 2) {
            bottomLiveLl.setVisibility(View.VISIBLE);
            noPlayPlayStateRl.setVisibility(View.GONE);
            bottomReadyLl.setVisibility(View.GONE);
            bottomPlayBackLl.setVisibility(View.GONE);
        } else if (type == 1) {
            bottomLiveLl.setVisibility(View.GONE);
            bottomPlayBackLl.setVisibility(View.GONE);
            noPlayPlayStateRl.setVisibility(View.VISIBLE);
            bottomReadyLl.setVisibility(View.GONE);
        } else if (type == 3) {
            bottomLiveLl.setVisibility(View.GONE);
            noPlayPlayStateRl.setVisibility(View.GONE);
            bottomPlayBackLl.setVisibility(View.VISIBLE);
            bottomReadyLl.setVisibility(View.GONE);
        } else if (type == 4) {
            bottomReadyLl.setVisibility(View.VISIBLE);
            bottomLiveLl.setVisibility(View.GONE);
            noPlayPlayStateRl.setVisibility(View.GONE);
            bottomPlayBackLl.setVisibility(View.GONE);
        }

        // Listeners are attached to every panel and PDF area on each bind, whether or not that
        // panel is visible, replacing any listener from the view's previous item.
        bottomLiveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.liveOnclick(liveCalendarBean);
            }
        });

        bottomPlayBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.playBackOnclick(liveCalendarBean);
            }
        });

        pdfRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.livePdfBackOnClick(liveCalendarBean);
            }
        });

        playBackPdfRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.playBackPdfBackOnClick(liveCalendarBean);
            }
        });

        // The preparing panel reports the same liveOnclick as the watch-now panel, so the callback
        // itself carries no sign of which of the two was tapped.
        bottomReadyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.liveOnclick(liveCalendarBean);
            }
        });

        // The PDF area of the preparing panel has its own callback, separate from the live and
        // playback PDF callbacks.
        bottomReadyPdfRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.readyPdfBackOnClick(liveCalendarBean);
            }
        });

    }

    public void setOnClickListener(PlayOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface PlayOnClickListener {
        void liveOnclick(LiveCalendarBean liveCalendarBean);

        void playBackOnclick(LiveCalendarBean liveCalendarBean);

        void livePdfBackOnClick(LiveCalendarBean liveCalendarBean);//立即观看的pdf

        void playBackPdfBackOnClick(LiveCalendarBean liveCalendarBean);//回播的pdf

        void readyPdfBackOnClick(LiveCalendarBean liveCalendarBean);
    }
}
