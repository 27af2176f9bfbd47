// Stand-in for MVVMHabit (not served by any registry): string checks and clean-ups.
package me.goldze.mvvmhabit.utils;

public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** An optional sign followed by digits only, e.g. "12" or "-3". */
    public static boolean isInteger(String s) {
        return s != null && s.matches("[-+]?\\d+");
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String s) {
        return s == null ? "" : s.replaceAll("\\s+", "");
    }

    /** Also removes what card data is padded with: control characters (NUL), full-width and no-break spaces. */
    public static String replaceBlank2(String s) {
        return s == null ? "" : s.replaceAll("[\\s\\p{Cntrl}\\u3000\\u00A0]+", "");
    }
}
