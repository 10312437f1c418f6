/*
 * Binds open-class rows that show the class name, its date with start and end times, and a state
 * button. The button's label and click both depend on where the class stands relative to the time
 * field. setTime should supply that reference time before binding, and each click is forwarded to
 * HomeOpenClassListener with the bean, position and state.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.bean.IndexOpenClassBean;
import com.quatetec.edu.util.PlayTypeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeOpenClassAdapter extends ListBaseAdapter<IndexOpenClassBean> {
    /**
     * The reference time passed to PlayTypeUtil; it stays 0 until setTime is called.
     */
    private long time;
    private HomeOpenClassListener homeOpenClassListener;

    public HomeOpenClassAdapter(Context context) {
        super(context);
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_open_class;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final IndexOpenClassBean bean = mDataList.get(position);
        TextView stateTv = holder.getView(R.id.item_home_open_class_state_tv);
        // substring(0, 10) keeps only the yyyy-MM-dd part for display, while the full formatted
        // string goes to PlayTypeUtil.
        String day = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(bean.getScheduleDay()));
        ((TextView) holder.getView(R.id.item_home_open_class_name_tv)).setText(bean.getClassTimeName());
        ((TextView) holder.getView(R.id.item_home_open_class_time_tv)).setText(day.substring(0, 10)
                + " " + bean.getStartTime() + "-" + bean.getEndTime());
        int type = PlayTypeUtil.getType(time, bean.getStartTime(), bean.getEndTime(), day);
        // Folds type 4 into state 2, so both show the enter-classroom label and reach the listener
        // as 2.
        final int state = type == 4 ? 2 : type;
        if (state == 1) {
            // In state 1 the label toggles on whether the user already holds an appointment.
            stateTv.setText(bean.isIsappointment() ? "取消预约" : "预约");
        } else if (state == 2) {
            stateTv.setText("进入教室");
        } else if (state == 3) {
            stateTv.setText("回放");
        } else {
            // Any other state clears the label, but the click listener is still attached and
            // receives that state.
            stateTv.setText("");
        }
        stateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeOpenClassListener.openClassOnClick(bean, position, state);
            }
        });
    }

    public void setHomeOpenClassListener(HomeOpenClassListener homeOpenClassListener) {
        this.homeOpenClassListener = homeOpenClassListener;
    }

    public interface HomeOpenClassListener {
        void openClassOnClick(IndexOpenClassBean bean, int position, int state);
    }
}
