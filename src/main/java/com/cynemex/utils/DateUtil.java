package com.cynemex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the device's time zone.
 */
public final class DateUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtil() {
    }

    /** Epoch milliseconds as "MM月dd日 HH:mm"; null gives "". */
    public static String formatDate(Long millis) {
        return millis == null ? "" : format("MM月dd日 HH:mm", millis);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(String pattern, long millis) {
        return dateToString(new Date(millis), pattern);
    }

    /** The weekday in Chinese, e.g. "星期一". */
    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
