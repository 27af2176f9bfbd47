/*
 * Generic single-method interface that hands one value of type T to the implementer.
 */
package com.dorlalor.ai.interfaces

interface ICallback<T> {

    fun callback(t: T)
}
