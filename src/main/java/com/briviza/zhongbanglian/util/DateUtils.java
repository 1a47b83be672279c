package com.briviza.zhongbanglian.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date parsing and formatting with SimpleDateFormat in the device's time zone.
 */
public class DateUtils {

    /**
     * 年-月-日 时:分:秒
     */
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * 月-日 时:分
     */
    public static final String dateFormatMDHMs = "MM-dd HH:mm";

    /**
     * Parses strDate with the pattern. Text that does not match gives null.
     */
    public static Date getDateByFormat(String strDate, String format) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        try {
            return mSimpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        return mSimpleDateFormat.format(date);
    }

    /**
     * Formats milliseconds since the epoch as a date in the device's time zone. Callers that pass
     * a duration subtract the zone offset themselves.
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return getStringByFormat(new Date(milliseconds), format);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }
}
