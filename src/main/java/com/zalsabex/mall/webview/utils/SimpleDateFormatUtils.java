/*
 * Keeps shared, pre-built SimpleDateFormat patterns, each with a one-line helper that formats a
 * Date or a millisecond Number using the default locale and time zone.
 */
package com.zalsabex.mall.webview.utils;

import java.text.SimpleDateFormat;

public class SimpleDateFormatUtils {
    /**
     * These instances are public, static and shared. SimpleDateFormat is not synchronized, so each
     * instance must be used by one thread at a time.
     */
    public static SimpleDateFormat sd_ym = new SimpleDateFormat("yyyy-MM");
    public static SimpleDateFormat sd_ymd = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat sd_ymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sd_ymdhm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * HH is the 24-hour clock, so 3:05 pm formats as "15:05".
     */
    public static SimpleDateFormat sd_hm = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat sd_hms = new SimpleDateFormat("HH:mm:ss");

    /**
     * format(Object) accepts a Date or a Number of milliseconds, and throws
     * IllegalArgumentException for any other type.
     */
    public static String ymdhmsFormat(Object obj){
        return sd_ymdhms.format(obj);
    }

    public static String ymdhmFormat(Object obj){
        return sd_ymdhm.format(obj);
    }

    public static String ymFormat(Object obj){
        return sd_ym.format(obj);
    }

    public static String ymdFormat(Object obj){
        return sd_ymd.format(obj);
    }

     public static String hmFormat(Object obj){
        return sd_hm.format(obj);
     }


    public static String hmsFormat(Object obj){
        return sd_hms.format(obj);
    }

}
