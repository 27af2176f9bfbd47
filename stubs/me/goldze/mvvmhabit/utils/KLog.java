// Stand-in for MVVMHabit (not served by any registry): the log switch set at start-up.
package me.goldze.mvvmhabit.utils;

public final class KLog {
    private static boolean isShowLog = false;

    public static void init(boolean showLog) {
        isShowLog = showLog;
    }

    public static boolean isShowLog() {
        return isShowLog;
    }
}
