/*
 * Shows the connection status as a system notification when the configuration allows it.
 * updateNotification checks the config flag and reduces the status code to connected or not
 * connected. showNotification then posts the matching text and icon on a high-importance channel,
 * with sound. If the app's notifications are disabled, a short toast is shown instead.
 */
package com.dorlalor.refactor.core;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlalor.lib_zcp.R;
import com.dorlalor.refactor.YtyZcpLib;
import com.dorlalor.refactor.config.ZcpConfig;

public class Notification {

    private static final String CHANNEL_DI = "Channel_Zcp";
    private static final String DESCRIPTION = "Link";
    /**
     * Every call uses this same id, so each new notification replaces the previous one instead of
     * stacking up.
     */
    private static final int NOTIFY_ID = 0;

    public static void updateNotification(int linkStatus) {
        if (YtyZcpLib.getZcpConfig().isShowNotification()) {
            // Any status other than connected, including connecting, shows the unlinked text and
            // icon.
            showNotification(linkStatus == ZcpConfig.STATUE_CONNECTED);
        } else {
            YtyZcpLib.log("不显示通知栏");
        }
    }

    public static void showNotification(boolean linkStatus) {
        if (NotificationUtils.areNotificationsEnabled()) {
            NotificationUtils.ChannelConfig channelConfig = new NotificationUtils.ChannelConfig(
                    CHANNEL_DI, DESCRIPTION, NotificationManagerCompat.IMPORTANCE_HIGH);
            int strId = linkStatus ? R.string.zcp_lib_device_linked : R.string.zcp_lib_device_unlinked;
            int iconId = linkStatus ? R.drawable.ic_link : R.drawable.ic_dislink;
            // The text is resolved from resources through the library's context before it is
            // passed to the builder lambda.
            String content = YtyZcpLib.getContext().getString(strId);
            NotificationUtils.notify(NOTIFY_ID, channelConfig, builder -> builder.setSmallIcon(iconId)
                    .setTicker(content).setContentText(content).setDefaults(NotificationCompat.DEFAULT_SOUND));
        } else {
            ToastUtils.showShort(R.string.zcp_lib_not_support_notification);
        }
    }
}
