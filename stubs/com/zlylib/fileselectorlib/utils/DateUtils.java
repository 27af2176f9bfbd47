// Stand-in for FileSelector by ZLYang110 (not served by any registry): date formatting.
package com.zlylib.fileselectorlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final String YYYY_MM_DD_HH_mm = "yyyy-MM-dd HH:mm";

    private DateUtils() {}

    public static String formatDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
