/*
 * Holds the settings for starting the smart-card service: the Application context, whether to link
 * automatically, whether to show a notification, and the data and connection-state callbacks.
 * Instances are made through Builder and offer only getters afterwards. createLink passes the
 * config to YtyZcpLib.createLink only when auto link is on, so a config with auto link off starts
 * nothing.
 */
package com.dorlalor.refactor.config;

import android.app.Application;

import com.dorlalor.refactor.YtyZcpLib;
import com.dorlalor.refactor.listener.IConnectChangedCallback;
import com.dorlalor.refactor.listener.IDataCallback;

public final class ZcpConfig {

    /**
     * Connection states are numbered 1 connected, 2 connecting and 3 disconnected, each derived
     * from STATUE_CONNECTED.
     */
    public static final int STATUE_CONNECTED = 1;
    public static final int STATUE_CONNECTING = STATUE_CONNECTED + 1;
    public static final int STATUE_DISCONNECTED = STATUE_CONNECTED + 2;

    /**
     * Flag values passed to setShowNotification.
     */
    public static final boolean NOTIFICATION_SHOW = true;
    public static final boolean NOTIFICATION_DISMISS = false;


    /**
     * 上下文
     */
    private Application sContext;
    /**
     * 是否自动连接
     */
    private boolean isAutoLink = false;
    /**
     * 是否显示通知
     */
    private boolean isShowNotification = true;
    /**
     * 数据回调
     */
    private IDataCallback mIDataCallback;
    /**
     * 连接状态回调
     */
    private IConnectChangedCallback mIConnectCallback;

    /**
     * This constructor overwrites every field initializer, so the defaults that take effect are
     * the Builder's.
     */
    public ZcpConfig(Application context, boolean isAutoLink, boolean isShowNotification, IDataCallback IDataCallback, IConnectChangedCallback iConnectCallback) {
        this.sContext = context;
        this.isAutoLink = isAutoLink;
        this.isShowNotification = isShowNotification;
        this.mIDataCallback = IDataCallback;
        this.mIConnectCallback = iConnectCallback;
    }

    public Application getContext() {
        return sContext;
    }


    public boolean isAutoLink() {
        return isAutoLink;
    }

    public boolean isShowNotification() {
        return isShowNotification;
    }

    public IDataCallback getIDataCallback() {
        return mIDataCallback;
    }

    public IConnectChangedCallback getIConnectCallback() {
        return mIConnectCallback;
    }

    public void createLink() {
        if (isAutoLink) {
            YtyZcpLib.createLink(this);
        }
    }

    public static final class Builder {

        private Application sContext;
        /**
         * Auto link defaults to true here, unlike the field default of false. So a config built
         * without setAutoLink will start the link from createLink.
         */
        private boolean isAutoLink = true;
        private boolean isShowNotification = true;
        private IDataCallback mIDataCallback;
        private IConnectChangedCallback mIConnectCallback;

        public Builder setContext(Application context) {
            this.sContext = context;
            return this;
        }

        public Builder setAutoLink(boolean autoLink) {
            isAutoLink = autoLink;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            isShowNotification = showNotification;
            return this;
        }

        public Builder setIDataCallback(IDataCallback IDataCallback) {
            this.mIDataCallback = IDataCallback;
            return this;
        }

        public Builder setIConnectCallback(IConnectChangedCallback iConnectCallback) {
            this.mIConnectCallback = iConnectCallback;
            return this;
        }

        public ZcpConfig build() {
            return new ZcpConfig(sContext, isAutoLink, isShowNotification, mIDataCallback, mIConnectCallback);
        }

    }
}
