/*
 * Holds process-wide link state and shows one ongoing status notification that switches between
 * connected and disconnected. init must run first to capture the context and NotificationManager.
 * After that, link and disLink act only when the state really changes, and both post under
 * notification ID 1, so each replaces the other. clear removes the app's notifications and stops
 * the shared countdown timer.
 */
package com.dorlalor.lib_zcp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;

public class NotificationUtil {

    private static Context mContext;
    private static Notification notification;
    private static NotificationManager manager;

    public static void init(Context context) {
        // Only the first call stores a context; while manager is set, later calls with another
        // context are ignored.
        if (manager == null) {
            mContext = context;
            manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Starts as connected, so calling link before any disLink changes nothing and shows nothing.
     */
    private static boolean isLink = true;
    /**
     * When false, link and disLink still flip isLink but post no notification.
     */
    private static boolean isShowNotification = true;
    public static boolean isdeath = false;

    public static boolean isLink() {
        return isLink;
    }

    public static boolean isIsShowNotification() {
        return isShowNotification;
    }

    public static void setIsShowNotification(boolean isShowNotification) {
        NotificationUtil.isShowNotification = isShowNotification;
    }

    public static void link() {
        // Reset on every call, even when the state is already linked.
        isdeath = false;
        if (!isLink) {
            isLink = true;
            if (!isShowNotification)
                return;

            // From Android 8.0 a channel is required, so "zcp" is registered before each post; the
            // older branch builds without a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("zcp", "link", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);

                notification = new Notification.Builder(mContext, "zcp")
                        .setSmallIcon(R.drawable.ic_link)
                        .setChannelId("zcp")
                        .setTicker("长跑设备已连接")
                        .setContentText("长跑设备已连接")
                        .getNotification();
                // FLAG_NO_CLEAR stops the user from dismissing it, and DEFAULT_SOUND plays the
                // default sound on each state change.
                notification.flags = Notification.FLAG_NO_CLEAR;
                notification.defaults = Notification.DEFAULT_SOUND;
                // manager is used unchecked here, so init must have run before the first state
                // change.
                manager.notify(1, notification);
            } else {
                notification = new Notification.Builder(mContext)
                        .setSmallIcon(R.drawable.ic_link)
                        .setTicker("长跑设备已连接")
                        .setContentText("长跑设备已连接")
                        .getNotification();
                notification.flags = Notification.FLAG_NO_CLEAR;
                notification.defaults = Notification.DEFAULT_SOUND;
                manager.notify(1, notification);
            }
        }
    }

    public static void disLink() {
        if (isLink) {
            isLink = false;
            if (!isShowNotification)
                return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("zcp", "link", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);

                notification = new Notification.Builder(mContext, "zcp")
                        .setSmallIcon(R.drawable.ic_dislink)
                        .setTicker("长跑设备未连接")
                        .setContentText("长跑设备未连接")
                        .getNotification();
                notification.flags = Notification.FLAG_NO_CLEAR;
                notification.defaults = Notification.DEFAULT_SOUND;
                manager.notify(1, notification);
            } else {
                notification = new Notification.Builder(mContext)
                        .setSmallIcon(R.drawable.ic_dislink)
                        .setTicker("长跑设备未连接")
                        .setContentText("长跑设备未连接")
                        .getNotification();
                notification.flags = Notification.FLAG_NO_CLEAR;
                notification.defaults = Notification.DEFAULT_SOUND;
                manager.notify(1, notification);
            }
        }
    }

    public static void clear() {
        if (manager != null) {
            // cancelAll removes every notification this app posted through the manager, not only
            // ID 1.
            manager.cancelAll();
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Shared countdown timer assigned by callers; clear cancels it and drops the reference.
     */
    public static CountDownTimer timer;

}
