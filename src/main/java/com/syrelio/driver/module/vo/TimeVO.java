/*
 * Splits an epoch-millisecond time into local calendar fields and a timestamp cut back to the
 * start of the hour, and formats day and hour as a zero-padded label. createFrom fills the fields
 * that getStrTime reads.
 */
package com.syrelio.driver.module.vo;

import java.util.Calendar;

public class TimeVO {

    /**
     * 按小时取整的时间，空值返回 null
     */
    public static TimeVO createFrom(Long timeMillis) {
        if (timeMillis == null) {
            return null;
        }
        TimeVO vo = new TimeVO();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        vo.year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so one is added to give 1 to 12.
        vo.month = calendar.get(Calendar.MONTH) + 1;
        vo.day = calendar.get(Calendar.DAY_OF_MONTH);
        vo.hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Zeroing minutes, seconds and milliseconds moves the time to the start of its hour:
        // 14:37:05.250 becomes 14:00:00.000.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        vo.timeStmap = calendar.getTimeInMillis();
        return vo;
    }

    @SuppressWarnings("unused")
    public int year;

    @SuppressWarnings("unused")
    public int month;

    public int day;

    public int hour;

    public long timeStmap;

    public String getStrTime() {
        StringBuilder builder = new StringBuilder();
        // Example: day 5 and hour 8 give 05日08时.
        if (day < 10) {
            builder.append(0);
        }
        builder.append(day);
        builder.append("日");
        if (hour < 10) {
            builder.append(0);
        }
        builder.append(hour);
        builder.append("时");
        return builder.toString();
    }
}
