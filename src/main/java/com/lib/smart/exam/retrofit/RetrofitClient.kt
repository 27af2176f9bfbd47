/*
 * Builds one shared Retrofit instance lazily over a single OkHttp client and hands out
 * ExamPlatformApi proxies from it. updateBaseUrl may be called before or after the first API is
 * created, and later createExamApi calls use the new address.
 */
package com.lib.smart.exam.retrofit

import com.lib.smart.exam.TIME_SIXTY_SECOND
import com.lib.smart.exam.api.ExamPlatformApi
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private var baseUrl: String = "https://api.example/"


    private var retrofit: Retrofit? = null

    /**
     * The double-checked lock means concurrent first callers build only one Retrofit.
     */
    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            synchronized(RetrofitClient::class.java) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
        }
        return retrofit!!
    }

    private val okHttpClient =
        OkHttpClient.Builder().apply {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            connectTimeout(TIME_SIXTY_SECOND, TimeUnit.SECONDS)
            readTimeout(TIME_SIXTY_SECOND, TimeUnit.SECONDS)
            connectionPool(ConnectionPool())
        }.build()


    /**
     * Each call creates a new proxy, and a proxy keeps the base URL that was current when it was
     * created.
     */
    fun createExamApi(): ExamPlatformApi {
        return getRetrofit().create(ExamPlatformApi::class.java)
    }



    fun updateBaseUrl(httpUrl: String) {
        baseUrl = if (httpUrl.endsWith("/")) httpUrl else "$httpUrl/"
        baseUrl = baseUrl.replace("\\s".toRegex(), "")//url去掉所有空格
        retrofit = retrofit?.newBuilder()?.baseUrl(baseUrl)?.build()
    }

}
