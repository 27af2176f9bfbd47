// Stand-in for MVVMHabit (not served by any registry): whether a network is connected.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

public final class NetworkUtil {
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(Utils.getApp());
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
