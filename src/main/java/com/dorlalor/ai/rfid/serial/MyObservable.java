/*
 * Keeps a list of observers of type T that subclasses can notify. Registration rejects null and
 * ignores a duplicate with a log line, and every change locks the list itself.
 */
package com.dorlalor.ai.rfid.serial;

import android.util.Log;

import java.util.ArrayList;

/**
 * 回调管理器
 */

public abstract class MyObservable<T> {
    /**
     * Protected so subclasses can iterate it to notify observers; they need the same lock as the
     * methods below to see a consistent list.
     */
    protected final ArrayList<T> mObservers = new ArrayList<T>();
    private String TAG;

    public MyObservable(){
        this.TAG = this.getClass().getSimpleName();
    }

    public void registerObserver(T observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized(mObservers) {
            if (mObservers.contains(observer)) {
                Log.i(TAG,"Observer " + observer + " is already registered.");
            }else{
                mObservers.add(observer);
            }
        }
    }

    public void unregisterObserver(T observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized(mObservers) {
            // indexOf matches with equals, so an equal but distinct object also unregisters the
            // stored one.
            int index = mObservers.indexOf(observer);
            if (index == -1) {
                Log.i(TAG,"Observer " + observer + " was not registered.");
            }else{
                mObservers.remove(index);
            }
        }
    }

    public void unregisterAll() {
        synchronized(mObservers) {
            mObservers.clear();
        }
    }
}
