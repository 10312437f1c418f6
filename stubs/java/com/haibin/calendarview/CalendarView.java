// Stand-in for the CalendarView of com.haibin.calendarview (not served by any registry): shows one
// week (Sunday first) through the WeekView subclass named by the layout attribute week_view, keeps the
// selected day, moves a week back or on, and marks the days given to setSchemeDate.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quatetec.edu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private WeekView mWeekView;
    private java.util.Calendar mSelected = java.util.Calendar.getInstance();
    private List<Calendar> mWeek = new ArrayList<>();
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String weekViewClass = a.getString(R.styleable.CalendarView_week_view);
        a.recycle();
        try {
            mWeekView = (WeekView) Class.forName(weekViewClass).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("week_view " + weekViewClass, e);
        }
        mWeekView.mParent = this;
        addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        build();
    }

    private void build() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar c = (java.util.Calendar) mSelected.clone();
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        mWeek = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentDay(day.getYear() == today.get(java.util.Calendar.YEAR)
                    && c.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
            day.setCurrentMonth(c.get(java.util.Calendar.MONTH) == mSelected.get(java.util.Calendar.MONTH));
            Calendar marked = mSchemes.get(day.toString());
            if (marked != null) {
                day.setSchemes(marked.getSchemes());
            }
            mWeek.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mWeekView.setup(mWeek, mSelected.get(java.util.Calendar.DAY_OF_WEEK) - 1);
    }

    /** Called by the week view when day i (0 = Sunday) is tapped. */
    void select(int i) {
        Calendar day = mWeek.get(i);
        mSelected.set(day.getYear(), day.getMonth() - 1, day.getDay());
        build();
        if (mListener != null) {
            mListener.onCalendarSelect(day);
        }
    }

    public Calendar getSelectedCalendar() {
        return mWeek.get(mSelected.get(java.util.Calendar.DAY_OF_WEEK) - 1);
    }

    /** The seven days shown, Sunday first. */
    public List<Calendar> getWeekCalendars() {
        return mWeek;
    }

    /** Shows the week before; the selection moves a week back. No select callback. */
    public void scrollToPre() {
        mSelected.add(java.util.Calendar.DAY_OF_MONTH, -7);
        build();
    }

    /** Shows the week after; the selection moves a week on. No select callback. */
    public void scrollToNext() {
        mSelected.add(java.util.Calendar.DAY_OF_MONTH, 7);
        build();
    }

    /** Marks the days whose key (Calendar.toString()) is in the map with that entry's schemes. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        build();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** A tap on a day. */
    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar);
    }
}
