/*
 * Holds process-wide networking state: one OkHttpClient with a body-level logging interceptor and
 * 60-second connect and read timeouts, and one lazily built Retrofit over it using Gson
 * conversion. Services are created from that Retrofit, and updateServiceUrl changes its base URL
 * in place.
 */
package com.dorlalor.lib_cloud_pt.retrofit.manager;

import com.dorlalor.lib_cloud_pt.interceptor.logging.Level;
import com.dorlalor.lib_cloud_pt.interceptor.logging.LoggingInterceptor;
import com.dorlalor.lib_cloud_pt.retrofit.SchoolService;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {
    private static Retrofit retrofit;
    private static LoggingInterceptor mLoggingInterceptor = new LoggingInterceptor
            .Builder()//构建Logger
            .loggable(true)
            .setLevel(Level.BODY)//打印的等级
            .log(Platform.INFO)// 指定日志平台
            .request("Request")// 请求前缀
            .response("Response")// 响应前缀
            .build();
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(mLoggingInterceptor)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .connectionPool(new ConnectionPool())
            .build();

    private NetWork() {
    }

    public static String baseUrl = "http://203.0.113.19:8083/";

    public static Retrofit getRetrofit() {
        // The second check inside the lock stops two threads from both building an instance.
        if (retrofit == null) {
            synchronized (NetWork.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder() //获得Retrofit类
                            .baseUrl(baseUrl)
                            .client(okHttpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }


    /**
     * 学校相关
     */
    public static SchoolService createSchoolService() {
        return getRetrofit().create(SchoolService.class);
    }


    /**
     * Retrofit requires the URL to end in a slash. Before the first getRetrofit call only the
     * field changes. After it, the instance is rebuilt with the same client and converter, but
     * services created earlier keep the old URL.
     */
    public static void updateServiceUrl(String url) {
        baseUrl = url;
        if (retrofit != null) {
            retrofit = retrofit.newBuilder().baseUrl(baseUrl).build();
        }
    }
}
