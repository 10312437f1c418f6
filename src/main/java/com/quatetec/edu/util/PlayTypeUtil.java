/*
 * Classifies a lesson at time now: 1 if more than 30 minutes before start, 4 within the last 30
 * minutes before start, 2 from start until end, 3 at or after end, and 0 on any parse error.
 */
package com.quatetec.edu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlayTypeUtil {
    public static int getType(long now, String startTime, String endTime, String scheduleDay) {
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            // scheduleDay must itself parse as "yyyy-MM-dd HH:mm", and only its date part is kept.
            // With a 19:00 start, a now of 18:45 gives 4.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(full.parse(scheduleDay));
            long start = full.parse(date + " " + startTime).getTime();
            long end = full.parse(date + " " + endTime).getTime();
            if (now < start - 30 * 60 * 1000L) {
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
