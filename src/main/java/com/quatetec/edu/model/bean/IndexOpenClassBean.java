/*
 * One recommended public lesson from selectRecomPublicLesso. The times stay server strings and
 * scheduleDay is a long; the flag read through isIsappointment maps to the JSON key isappointment
 * exactly, and stays false when that key is absent.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class IndexOpenClassBean implements Serializable {
    private int id;
    private int groupId;
    private String platformCode;
    private String classTimeName;
    private String startTime;
    private String endTime;
    private long scheduleDay;
    private boolean isappointment;

    public int getId() { return id; }

    public int getGroupId() { return groupId; }

    public String getPlatformCode() { return platformCode; }

    public String getClassTimeName() { return classTimeName; }

    public String getStartTime() { return startTime; }

    public String getEndTime() { return endTime; }

    public long getScheduleDay() { return scheduleDay; }

    public boolean isIsappointment() { return isappointment; }
}
