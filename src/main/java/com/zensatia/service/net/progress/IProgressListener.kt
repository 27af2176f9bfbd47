/*
 * Callbacks for upload progress: start by key, percentage, then completion.
 */
package com.zensatia.service.net.progress

interface IProgressListener {
    fun onStart(mProgressKey:String)
    fun onProgress(progress:Int)
    fun onFinish()
}
