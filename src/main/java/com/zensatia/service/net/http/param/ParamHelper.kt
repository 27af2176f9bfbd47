/*
 * Collects the parts of a multipart upload in one map: addParameter turns a String into a
 * text/plain body and a File into a file body under its key, and builder hands back that same map
 * for the caller to send.
 */
package com.zensatia.service.net.http.param

import java.io.File

import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.RequestBody

@Suppress("NOTHING_TO_INLINE")
class ParamHelper {

    private val params: HashMap<String, RequestBody> = HashMap()

    /**
     * Values that are neither String nor File are skipped, and a repeated key replaces the body
     * stored before it.
     */
    fun addParameter(key: String, o: Any): ParamHelper {
        //字符串使用text/plain，文件使用multipart/form-data
        when (o) {
            is String -> {
                val body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), o)
                params[key] = body
            }
            is File -> {
                val body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), o)
                //这里的key要加这段，key+"\"; filename=\"" + o.name
                //作用是服务器识别出上传时文件的名字
                params["$key\"; filename=\"${o.name}"] = body
            }
        }
        return this
    }

    fun builder(): HashMap<String, RequestBody> {
        // Returns the live map rather than a copy, so a later clearParameter also empties what was
        // returned.
        return params
    }

    fun clearParameter() {
        params.clear()
    }

    companion object {
        @JvmStatic
        inline fun getInstance(): ParamHelper {
            return ParamHelper()
        }
    }
}
