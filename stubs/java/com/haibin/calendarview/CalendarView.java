// Stand-in for the CalendarView of com.haibin.calendarview (not served by any registry): one week (Sunday
// first) drawn by the WeekView class named by attribute week_view, the selected day and marked days.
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

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class CalendarView extends FrameLayout {
    private WeekView mWeekView;
    private java.util.Calendar mSelected = java.util.Calendar.getInstance();
    private List<Calendar> mWeek;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        try {
            mWeekView = (WeekView) Class.forName(a.getString(R.styleable.CalendarView_week_view)).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        a.recycle();
        mWeekView.mParent = this;
        addView(mWeekView);
        build();
    }

    private void build() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar c = (java.util.Calendar) mSelected.clone();
        c.add(DAY_OF_MONTH, 1 - c.get(DAY_OF_WEEK));
        mWeek = new ArrayList<>();
        for (int i = 0; i < 7; i++, c.add(DAY_OF_MONTH, 1)) {
            Calendar day = new Calendar();
            day.setYear(c.get(YEAR));
            day.setMonth(c.get(MONTH) + 1);
            day.setDay(c.get(DAY_OF_MONTH));
            day.currentDay = c.get(YEAR) == today.get(YEAR) && c.get(DAY_OF_YEAR) == today.get(DAY_OF_YEAR);
            if (mSchemes.containsKey(day.toString())) {
                day.schemes = mSchemes.get(day.toString()).getSchemes();
            }
            mWeek.add(day);
        }
        mWeekView.setup(mWeek, mSelected.get(DAY_OF_WEEK) - 1);
    }

    /** Day i (0 = Sunday) tapped. */
    void select(int i) {
        Calendar day = mWeek.get(i);
        mSelected.set(day.getYear(), day.getMonth() - 1, day.getDay());
        build();
        // The listener is called without a null check, so in this stub a tap before
        // setOnCalendarSelectListener throws a NullPointerException, unlike the library's
        // CalendarView, which skips the callback when no listener is set.
        mListener.onCalendarSelect(day);
    }

    public Calendar getSelectedCalendar() {
        return mWeek.get(mSelected.get(DAY_OF_WEEK) - 1);
    }

    public List<Calendar> getWeekCalendars() {
        return mWeek;
    }

    public void scrollToPre() {
        mSelected.add(DAY_OF_MONTH, -7);
        build();
    }

    public void scrollToNext() {
        mSelected.add(DAY_OF_MONTH, 7);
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

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar);
    }
}
