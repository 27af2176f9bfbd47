/*
 * Android service whose onCreate posts a foreground notification and opens DealUtil's link, and
 * whose onDestroy closes the link again. Its IConnectChangedListener methods forward connection
 * status, client IP and log text unchanged to EventBus under fixed string tags. Binding is
 * refused, so the service is used only through start and stop.
 */
package com.dorlalor.lib_zcp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dorlalor.lib_zcp.listener.IConnectChangedListener;

import org.simple.eventbus.EventBus;

/**
 * 中长跑前台服务：运行 DealUtil 的 TCP 服务（端口 7110），连接状态、客户端地址和日志经 EventBus 发出。
 * 前台通知与 NotificationUtil 用同一渠道 "zcp" 和同一 id 1，连接状态变化时由 NotificationUtil 更新这条通知。
 */
public class ZcpService extends Service implements IConnectChangedListener {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised before the notification is built and before its isIsShowNotification value
        // is read for creatLink.
        NotificationUtil.init(getApplicationContext());
        Notification.Builder builder;
        // Notification channels exist only from Android 8 (API 26); older versions use the builder
        // without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("zcp", "link", NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new Notification.Builder(this, "zcp");
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.ic_dislink).setContentText(getString(R.string.zcp_lib_device_unlinked));
        // Shows the unlinked icon and text before creatLink runs, so the first state shown is
        // always unlinked.
        startForeground(1, builder.build());
        DealUtil.creatLink(this, NotificationUtil.isIsShowNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent; the intent is never read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Closes the link first; stopForeground(true) then also removes the notification.
        DealUtil.disLink();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // null refuses binding, so clients can only start and stop the service.
        return null;
    }

    @Override
    public void connectChanged(int status) {
        EventBus.getDefault().post(status, "BUS_TAG_CONNECTED_CHANGED");
    }

    @Override
    public void clientConnected(String ip) {
        EventBus.getDefault().post(ip, "BUS_TAG_CONNECTED_CLIENT_IP");
    }

    @Override
    public void writerLogToLocal(String s) {
        EventBus.getDefault().post(s, "BUS_TAG_WRITER_LOG");
    }
}
