// Stand-in for MVVMHabit (not served by any registry): short toasts, shown through utilcode.
package me.goldze.mvvmhabit.utils;

public final class ToastUtils {
    public static void showShort(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public static void showShort(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }
}
