package com.dorlalor.lib_cloud_pt.interceptor.logging;

import okhttp3.internal.platform.Platform;

/**
 * Logging Interceptor Logger Interface
 */
public interface Logger {

    /** Default logger that writes the message through the OkHttp platform; the tag is ignored. */
    Logger DEFAULT = new Logger() {

        @Override
        public void log(int logType, String tag, String message) {
            Platform.get().log(logType, message, null);
        }
    };

    /**
     * Log data to some console, file or whatever.
     *
     * @param logType Used to determine the log level.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    void log(int logType, String tag, String msg);
}
