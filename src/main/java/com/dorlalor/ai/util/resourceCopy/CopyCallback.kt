package com.dorlalor.ai.util.resourceCopy

/**
 * Subclasses must supply onFinish; onStart and onError have empty bodies and are not open.
 */
abstract class CopyCallback {
    fun onStart() {}

    abstract fun onFinish()

    fun onError(msg:String){}
}
