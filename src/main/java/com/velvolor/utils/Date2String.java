/*
 * Formats a Date as year-month-day hour:minute:second; a new SimpleDateFormat per call means no
 * formatter instance is shared between threads.
 */
package com.velvolor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Date2String {
    /** yyyy-MM-dd HH:mm:ss */
    public static String date2StrMiniSS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
