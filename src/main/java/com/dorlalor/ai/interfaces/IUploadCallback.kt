package com.dorlalor.ai.interfaces

/**
 * @ClassName  IUploadCallback
 * @Description 数据上传同步接口
 */
interface IUploadCallback<T> {

    /**
     * Called when an upload begins; tip is empty unless given.
     */
    fun startUpload(tip:String="")//开始上传

    fun uploadResult(isSuccess:Boolean,t:T)//上传结果
}
