package com.mimedex.rylibrary.util;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {
    /** The server's time format. */
    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Null, empty and blank are all empty. */
    public static boolean isNotEmpty(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isNotEmpty(TextView textView) {
        return textView != null && isNotEmpty(textView.getText().toString());
    }

    /** An 11-digit mainland mobile number, e.g. 13800000000. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }

    /**
     * Reformats a server time ("yyyy-MM-dd HH:mm:ss", or milliseconds) with pattern; "" for null,
     * and the text itself when it is neither.
     */
    public static String timeFormat(String pattern, String time) {
        if (!isNotEmpty(time)) return "";
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.CHINA);
        if (time.matches("\\d{10,}")) return out.format(new Date(Long.parseLong(time)));
        try {
            return out.format(new SimpleDateFormat(SERVER_TIME, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /** The current time as digits only, usable as a file name: yyyyMMddHHmmssSSS. */
    public static String getTimeStr() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }
}
