/*
 * One entry from queryLiveCalendar. Gson fills each field from the JSON key of the same name;
 * startTime and endTime stay strings, scheduleDay is a long, and videoId and pdfUrl are null when
 * the server omits them.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class LiveCalendarBean implements Serializable {
    private int id;
    private String name;
    private String saleCommodityName;
    private String courseModuleClassBlockName;
    private String startTime;
    private String endTime;
    private long scheduleDay;
    private String videoId;
    private String pdfUrl;

    public int getId() { return id; }

    public String getName() { return name; }

    public String getSaleCommodityName() { return saleCommodityName; }

    public String getCourseModuleClassBlockName() { return courseModuleClassBlockName; }

    public String getStartTime() { return startTime; }

    public String getEndTime() { return endTime; }

    public long getScheduleDay() { return scheduleDay; }

    public String getVideoId() { return videoId; }

    public String getPdfUrl() { return pdfUrl; }
}
