/*
 * Reports whether a base URL update succeeded, with an optional error message.
 */
package com.zensatia.service.callback.platform

interface IUpdateBaseUrlListener {
    fun onResult(isSuccess:Boolean,errorMessage:String = "")
}
