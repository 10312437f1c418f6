// Stand-in for the Calendar of com.haibin.calendarview (not served by any registry): one day of the
// calendar view, with its marks (schemes).
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private int year;
    private int month;
    private int day;
    boolean currentDay;
    List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /** The key "yyyy-MM-dd" of CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    public static class Scheme {
        private int shcemeColor;

        public Scheme(int shcemeColor) {
            this.shcemeColor = shcemeColor;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }
    }
}
