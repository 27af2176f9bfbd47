/*
 * Receives a download's lifecycle: the subscription handle, byte and percent progress, the
 * finished file, or an error message.
 */
package com.dorlalor.lib_api.download.callback;

import io.reactivex.disposables.Disposable;

import java.io.File;

public interface DownloadCallback {
    void onStart(Disposable d);

    void onProgress(long total, long curr, int progress);

    void onFinish(File file);

    void onError(String msg);
}
