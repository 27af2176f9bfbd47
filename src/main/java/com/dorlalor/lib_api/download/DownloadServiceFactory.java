/*
 * Downloads from a byte offset. One shared OkHttp client runs the blocking call on an io thread,
 * the listener consumes the body there and then closes it, and the outcome goes to the observer on
 * the main thread.
 */
package com.dorlalor.lib_api.download;

import com.dorlalor.lib_api.download.callback.DownloadListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadServiceFactory {
    /**
     * One client with 60-second connect and read timeouts serves every download.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build();

    /**
     * 从第 start 字节起下载 url（相对 baseUrl，或完整地址）：响应体在 io 线程交给 listener 写盘，
     * 订阅、出错和结束在主线程告知 observer。
     */
    public static void downloadFile(String url, String baseUrl, long start, DownloadListener listener,
                                    Observer<ResponseBody> observer) {
        // resolve keeps an absolute url as it is and joins a relative one onto baseUrl.
        Request request = new Request.Builder()
                .url(okhttp3.HttpUrl.get(baseUrl).resolve(url))
                .header("Range", "bytes=" + start + "-")
                .build();
        Observable.fromCallable(() -> {
                    Response response = client.newCall(request).execute();
                    // A non-2xx status closes the response and becomes onError for the observer; a
                    // 206 partial reply counts as successful.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    return response.body();
                })
                .subscribeOn(Schedulers.io())
                .doOnNext(body -> {
                    // doOnNext comes before observeOn, so the listener writes on the io thread. If
                    // it throws, the observer gets onError.
                    try {
                        listener.onStart(body);
                    } finally {
                        // The body is closed even if the listener fails, so the observer's onNext
                        // receives an already closed body.
                        body.close();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
