/*
 * Builds Retrofit callbacks in two layers. getCallBackResponse handles transport and passes on any
 * successful HTTP body, and getCallBack wraps it to also check the business code and unwrap data.
 * Every failure reaches error as a single string.
 */
package com.lib.smart.exam.util

import com.lib.smart.exam.SMART_SPORT_CODE_ACTION_SUCCESS
import com.lib.smart.exam.bean.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RetrofitCallbackUtil {

    /** 只在返回码为成功且带数据时把 data 交给 success，其余（含网络错误）把原因交给 error */
    fun <T> getCallBack(success: (T) -> Unit, error: (String) -> Unit): Callback<BaseResponse<T>> =
        getCallBackResponse({
            // A local copy lets the null check smart-cast. For example, a success code with null
            // data goes to error.
            val data = it.data
            if (it.code == SMART_SPORT_CODE_ACTION_SUCCESS && data != null) success(data)
            else error(it.message ?: "code = ${it.code}")
        }, error)

    /** HTTP 成功且有返回体时把整个返回交给 success（由调用方看返回码），否则把原因交给 error */
    fun <T> getCallBackResponse(
        success: (BaseResponse<T>) -> Unit,
        error: (String) -> Unit
    ): Callback<BaseResponse<T>> = object : Callback<BaseResponse<T>> {
        override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
            val body = response.body()
            // For example, a 404 response gives "404 Not Found", or whatever message the server
            // sent.
            if (response.isSuccessful && body != null) success(body)
            else error("${response.code()} ${response.message()}")
        }

        override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
            // Network or parse failures without a message fall back to the throwable's toString.
            error(t.message ?: t.toString())
        }
    }
}
