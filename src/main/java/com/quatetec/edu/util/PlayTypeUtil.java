package com.quatetec.edu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * State of a lesson at a given time: 1 not started, 4 preparing (the 30 minutes before the start),
 * 2 live, 3 ended, 0 when a time can't be parsed.
 */
public class PlayTypeUtil {
    private static final long READY_MS = 30 * 60 * 1000L;

    /**
     * startTime and endTime are "HH:mm"; scheduleDay is "yyyy-MM-dd HH:mm" and only its date
     * counts. Times are read in the default time zone.
     */
    public static int getType(long now, String startTime, String endTime, String scheduleDay) {
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            String date = day.format(full.parse(scheduleDay));
            long start = full.parse(date + " " + startTime).getTime();
            long end = full.parse(date + " " + endTime).getTime();
            if (now < start - READY_MS) {
                return 1;
            } else if (now < start) {
                return 4;
            } else if (now < end) {
                return 2;
            }
            return 3;
        } catch (ParseException e) {
            return 0;
        }
    }
}
