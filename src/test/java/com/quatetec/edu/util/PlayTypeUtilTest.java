/*
 * Pins PlayTypeUtil.getType at its boundaries: the start and end times are combined with the date
 * part of DAY and compared with now. It returns 1 more than 30 minutes before start, 4 from 30
 * minutes before until start, 2 from start until just before end, and 3 from end on. It returns 0
 * when a time is not H:mm, the end is null, or the day is not in yyyy-MM-dd form.
 */
package com.quatetec.edu.util;

import org.junit.Test;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;

public class PlayTypeUtilTest {
    private static final String DAY = "2024-05-06 23:59"; // only the date counts

    private static int at(long now) {
        return PlayTypeUtil.getType(now, "10:00", "11:00", DAY);
    }

    @Test
    public void statesAndEdges() throws Exception {
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-06 10:00").getTime();
        long end = start + 3600000;
        // 1,800,000 ms is 30 minutes, so one millisecond more than that before start still gives
        // 1.
        assertEquals(1, at(start - 1800001));
        assertEquals(4, at(start - 1800000));
        assertEquals(4, at(start - 1));
        assertEquals(2, at(start));
        assertEquals(2, at(end - 1));
        assertEquals(3, at(end));
        assertEquals(0, PlayTypeUtil.getType(start, "10点", "11:00", DAY));
        assertEquals(0, PlayTypeUtil.getType(start, "10:00", null, DAY));
        assertEquals(0, PlayTypeUtil.getType(start, "10:00", "11:00", "2024/05/06"));
    }
}
