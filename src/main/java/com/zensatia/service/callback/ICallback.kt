/*
 * Single-method callback that delivers one value of type T.
 */
package com.zensatia.service.callback

interface ICallback<T> {
    fun callback(t:T)
}
