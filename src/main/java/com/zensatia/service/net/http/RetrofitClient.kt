/*
 * Builds Retrofit service proxies against a shared base URL that can be switched. A lazily created
 * Retrofit.Builder holds the base URL and the Gson converter. Each service attaches one of two
 * OkHttp builders; the second has longer read and write timeouts and gets a per-call progress
 * interceptor tracked by key. After updateBaseUrl rebases the shared builder, new services use the
 * new URL, while services already created keep the old one.
 */
package com.zensatia.service.net.http

import com.zensatia.service.callback.platform.IUpdateBaseUrlListener
import com.zensatia.service.net.http.ssl.SSLSocketClient
import com.dorlalor.lib_cloud_pt.interceptor.logging.Level
import com.dorlalor.lib_cloud_pt.interceptor.logging.LoggingInterceptor
import com.zensatia.service.net.progress.IProgressListener
import com.zensatia.service.net.progress.ProgressInterceptor
import com.zensatia.service.upload.net.logging.RequestHeaderInterceptor
import com.zensatia.service.util.log.EteLog
import com.zensatia.service.util.unique.UniqueUtils

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 配置类
 *
 */
object RetrofitClient {

    const val TAG = "ServiceManagerRetrofitClient"
    private var mBuilder: Retrofit.Builder? = null
    private var baseUrl: String = "https://device-api.example/"
    /**
     * Progress interceptors keyed by the value passed to the listener's onStart, so
     * removeProgressInterceptor can find them; guarded by its own lock.
     */
    private val mInterceptorsMap: HashMap<String, ProgressInterceptor> = hashMapOf()

    /** 日志拦截器 */
    private val mLoggingInterceptor = LoggingInterceptor.Builder().loggable(true)
        .setLevel(Level.BODY).log(Platform.INFO).request("Request")
        .response("Response").build()

    /** okhttp客户端 */
    private val mOkHttpClient = OkHttpClient.Builder().addInterceptor(mLoggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .connectionPool(ConnectionPool())
        .addInterceptor(RequestHeaderInterceptor())
        .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
        .hostnameVerifier(SSLSocketClient.getHostnameVerifier())

    /** okhttp客户端（带进度的请求使用） */
    private val mOkHttp2Client = OkHttpClient.Builder().addInterceptor(mLoggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .connectionPool(ConnectionPool())
        .addInterceptor(RequestHeaderInterceptor())
        .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
        .hostnameVerifier(SSLSocketClient.getHostnameVerifier())

    /**
     * 创建Retrofit Builder
     * @return Retrofit Builder
     */
    private fun getRetrofitBuilder(): Retrofit.Builder {
        // Double-checked under the class lock so racing threads create only one builder; later
        // calls reuse it and its base URL.
        if(mBuilder == null) synchronized(RetrofitClient::class.java) {
            if(mBuilder == null) {
                mBuilder = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
            }
        }
        return mBuilder!!
    }

    /**
     * 创建Retrofit Service
     * @param clazz Service.class
     */
    fun <T> createService(clazz: Class<T>): T {
        // client() mutates the shared builder, so setting the client and building share one lock;
        // each call builds a fresh OkHttpClient.
        return synchronized(RetrofitClient::class.java) {
            getRetrofitBuilder()
                .client(mOkHttpClient.build())
                .build()
        }.create(clazz)
    }

    /**
     * 创建Retrofit Progress Service
     * @param clazz Service.class
     * @param mListener 进度监听
     */
    fun <T> createProgressService(clazz: Class<T>, mListener: IProgressListener): T {
        // Each progress service gets its own interceptor, added to a client copied via
        // newBuilder(), so the shared builder and other services never see it.
        val mProgressInterceptor = ProgressInterceptor(mListener)
        val mKey = UniqueUtils.getUniqueFlag()
        synchronized(mInterceptorsMap) { mInterceptorsMap[mKey] = mProgressInterceptor }
        // The listener learns the key before the service exists and needs it to remove the
        // interceptor later.
        mListener.onStart(mKey)
        return synchronized(RetrofitClient::class.java) {
            getRetrofitBuilder()
                .client(mOkHttp2Client.build().newBuilder().addInterceptor(mProgressInterceptor).build())
                .build()
        }.create(clazz)
    }

    @JvmStatic
    fun removeProgressInterceptor(mProgressKey: String?) {
        if(mProgressKey == null) return
        synchronized(mInterceptorsMap) {
            mInterceptorsMap.remove(mProgressKey)?.let {
                val isRemove = mOkHttp2Client.interceptors().remove(it)
                EteLog.d(TAG, "移除进度拦截器isRemove:[$isRemove]")
            }
        }
    }

    /**
     * 更新链接地址
     * @param httpUrl 基础地址
     */
    @Throws(Exception::class)
    fun updateBaseUrl(httpUrl: String, mListener: IUpdateBaseUrlListener?) {
        /** 基本条件判断 */
        if(httpUrl.count() < 10) {
            mListener?.onResult(false, "非法平台地址")
            return
        }

        /** 转换输出 */
        var tempUrl = httpUrl
        try {
            if(!tempUrl.endsWith("/")) {
                tempUrl += "/"
            }
            // This throwaway builder only validates the URL: an unparsable one throws here, before
            // baseUrl or the shared builder change.
            Retrofit.Builder().baseUrl(tempUrl)
            baseUrl = tempUrl
            // Only an existing builder is rebased; if none exists yet, lazy creation picks up the
            // new baseUrl.
            mBuilder?.apply { mBuilder = build().newBuilder().baseUrl(baseUrl) }
            mListener?.onResult(true)
        } catch (e: Exception) {
            EteLog.d(TAG, "更新平台地址错误ex:[${e.message}]")
            /** 输出异常 */
            mListener?.onResult(false, e.message ?: "")
        }
    }
}
