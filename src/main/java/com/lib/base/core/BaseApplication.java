package com.lib.base.core;

import android.app.Application;

/**
 * Holds the application for code that has no Context at hand. The instance is handed over by
 * initApplication (InitApplicationTask), which every other init task waits for.
 */
public class BaseApplication extends Application {
    private static Application sInstance;

    public static synchronized void initApplication(Application application) {
        sInstance = application;
    }

    public static Application getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("BaseApplication.initApplication has not been called");
        }
        return sInstance;
    }
}
