/*
 * Generic response envelope pairing a success flag, status description, status code and token with
 * a typed payload.
 */
package com.dorlalor.longhua_edu_api.response

data class LongHuaResponse<T>(
    var success: Boolean,
    var statesDesc: String,
    var data: T,
    var statesCode: Int,
    var token: String,
)
