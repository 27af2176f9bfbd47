/*
 * Supplies the TLS pieces for an HTTPS client. getSSLSocketFactory sets up an SSL context with the
 * platform's default trust managers, and getHostnameVerifier returns the default verifier of
 * HttpsURLConnection. Both are static and keep no state.
 */
package com.zensatia.service.net.http.ssl

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

import kotlin.jvm.JvmStatic

//SSLSocketFactory用来处理证书
@Suppress("NOTHING_TO_INLINE")
object SSLSocketClient {
    @JvmStatic
    fun getSSLSocketFactory():SSLSocketFactory{
        try{
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, getTrustManager(), SecureRandom())
            return sslContext.socketFactory
        }catch (e:Exception){
            // Any checked failure during context setup is rethrown unchecked, so callers need no
            // try block.
            throw RuntimeException(e)
        }
    }

    //使用系统默认的证书校验
    private fun getTrustManager():Array<TrustManager>{
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory fall back to the system's default trust store.
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }

    @JvmStatic
    fun getHostnameVerifier():HostnameVerifier{
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }
}
