/*
 * Holds one shared OkHttp client and a lazily built Retrofit from which the platform API
 * interfaces are created. The base address starts at the test cloud address. updateBaseUrl
 * normalizes a new address and, if a Retrofit already exists, rebuilds it on that address while
 * keeping the same client and converter. Services created before an update stay bound to the old
 * Retrofit, so callers must create them again.
 */
package com.zensatia.platform.http

import android.util.Log
import com.zensatia.platform.const_.Constant.PLATFORM_TEST_CLOUD_URL
import com.zensatia.platform.const_.Constant.TIME_OUT_SECOND
import com.zensatia.platform.http.interceptor.NetInterceptor

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * @Description retrofit请求客户端
 *
 */
internal object RetrofitClient {

    //okhttp客户端
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .addInterceptor(NetInterceptor())
        .connectTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .connectionPool(ConnectionPool())
        .build()

    /**
     * 平台信息基础地址
     */
    private var baseUrl = PLATFORM_TEST_CLOUD_URL

    /**
     * retrofit
     */
    private var retrofit: Retrofit? = null

    /**
     * 获取Retrofit
     */
    private fun getRetrofit(): Retrofit {
        // The outer check skips the lock once Retrofit is built. The inner check stops two threads
        // that both saw null from each building one.
        if (null == retrofit) {
            synchronized(RetrofitClient::class.java) {
                if (null == retrofit) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
        }
        // This cannot be null, because the block above assigns retrofit whenever it was null.
        return retrofit!!
    }

    /**
     * 创建各个平台的API服务
     * @param clazz 对应的平台接口API
     * @param T 指定的平台的接口
     */
    fun <T> createServiceAPI(clazz: Class<T>): T {
        // Each call makes a new proxy bound to the current Retrofit and its base address.
        return getRetrofit().create(clazz)
    }

    /**
     * 更新默认的基本地址
     * @param httpUrl 平台的HTTP地址
     */
    @Throws(Exception::class)
    fun updateBaseUrl(httpUrl: String) {
        if(httpUrl.contains("//.")){
            return
        }
        val url = if (httpUrl.endsWith("/")) httpUrl else "$httpUrl/"
        if (url != baseUrl) {
            // A malformed address throws here, before it replaces the current one.
            Retrofit.Builder().baseUrl(url)
            baseUrl = url
            // If no Retrofit exists yet, only baseUrl changes, and getRetrofit uses it on first
            // build.
            retrofit?.also {
                retrofit = it.newBuilder()
                    .baseUrl(baseUrl)
                    .build()
            }
        }else{
            Log.d("更新平台地址", "baseUrl未更新，无需重新设置")
        }
    }
}
