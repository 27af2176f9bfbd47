/*
 * Keeps the process-wide Application context and the active ZcpConfig in static fields, and starts
 * the socket service from a config. The no-argument createLink builds a default config and hands
 * it to ZcpConfig.createLink. Because auto link is on, that call re-enters createLink(ZcpConfig).
 * init must run before getContext, unless a config passed to createLink carries a context.
 */
package com.dorlalor.refactor;

import android.app.Application;
import android.content.Context;

import com.dorlalor.lib_zcp.R;
import com.dorlalor.refactor.config.ZcpConfig;
import com.dorlalor.refactor.core.Notification;
import com.dorlalor.refactor.core.SocketServer;

public class YtyZcpLib {

    public static final String TAG = YtyZcpLib.class.getName();

    private static Application sContext;
    private static ZcpConfig mZcpConfig;

    public static void log(String s){
    }

    /**
     * 初始化application上下文，用于获取 string 等资源
     */
    public static void init(Application application) {
        sContext = application;
    }

    /**
     * Goes through testInitialize, so it throws rather than returning null when no context has
     * been set.
     */
    public static Context getContext() {
        testInitialize();
        return sContext;
    }

    public static void testInitialize() {
        if (sContext == null) {
            throw new ExceptionInInitializerError("请先在全局Application中调用 YtyZcpLib.init() 初始化！");
        }
    }

    /**
     * 获取配置参数
     *
     * @return zcpConfig
     */
    public static ZcpConfig getZcpConfig() {
        return mZcpConfig;
    }

    /**
     * 使用默认配置开启智能卡服务
     */
    public static void createLink() {
        ZcpConfig config = new ZcpConfig.Builder()
                .setShowNotification(ZcpConfig.NOTIFICATION_SHOW)
                .setAutoLink(true)
                .build();
        config.createLink();
    }

    /**
     * 创建连接
     */
    public static void createLink(ZcpConfig zcpConfig) {
        // The default config built by createLink() has no context, so that path fails here unless
        // init was called first.
        if (sContext == null && zcpConfig.getContext() == null) {
            throw new IllegalArgumentException("请在启动时或配置文件中初始化上下文");
        }
        if (zcpConfig == null) {
            throw new IllegalArgumentException(getContext().getString(R.string.zcp_lib_config_not_null));
        }
        mZcpConfig = zcpConfig;
        // A context already set by init wins over the one in the config.
        if (zcpConfig.getContext() != null && sContext == null) {
            init(zcpConfig.getContext());
        }
        // The notification is refreshed from the server's current status before any link is made.
        // The socket link is created only once; later calls only log.
        Notification.updateNotification(SocketServer.getInstance().getLinkStatue());
        if (!SocketServer.getInstance().isIsCreateLink()) {
            SocketServer.getInstance().createSocketLink();
        } else {
            log(TAG + "服务已经创建，无需重复创建");
        }
    }
}
