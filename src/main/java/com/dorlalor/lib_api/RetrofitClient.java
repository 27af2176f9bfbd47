/*
 * Builds and caches one Retrofit instance on top of a single shared OkHttpClient. That client logs
 * full request and response bodies through a LoggingInterceptor and allows 600-second connect and
 * read timeouts. getInstance asks ServiceFactory for the current base URL on every call. It
 * rebuilds the Retrofit only when none exists yet or the cached one points at a different URL, so
 * a newly stored domain takes effect on the next call.
 */
package com.dorlalor.lib_api;

import java.util.concurrent.TimeUnit;

import com.dorlalor.lib_cloud_pt.interceptor.logging.Level;
import com.dorlalor.lib_cloud_pt.interceptor.logging.LoggingInterceptor;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;
    private static LoggingInterceptor mLoggingInterceptor = new LoggingInterceptor.Builder()//构建者模式
            .loggable(true) //是否开启日志打印
            .setLevel(Level.BODY) //打印的等级
            .log(4) // 打印类型
            .request("Request") // request的Tag
            .response("Response")// Response的Tag
            .build();

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(mLoggingInterceptor)
            .connectTimeout(600L, TimeUnit.SECONDS)
            .readTimeout(600L, TimeUnit.SECONDS)
            .connectionPool(new ConnectionPool())
            .build();

    /**
     * Services already created from an earlier instance stay bound to the old URL, so callers
     * should call this again after setBaseUrl rather than keep an old service.
     */
    public static Retrofit getInstance() {
        String baseUrl = ServiceFactory.getBaseUrl();
        // The equality check below works because getBaseUrl always ends the URL with a slash.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        } else if (!retrofit.baseUrl().url().toString().equals(baseUrl)) {
            retrofit = null;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }
}
