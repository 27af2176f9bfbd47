/*
 * Hands the raw response body to the code that writes it to disk.
 */
package com.dorlalor.lib_api.download.callback;

import okhttp3.ResponseBody;

public interface DownloadListener {
    void onStart(ResponseBody body);
}
