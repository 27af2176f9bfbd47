/*
 * Holds one shared IdentifyProcessor and forwards camera and recognition calls to it.
 * createIdentifyProcessor must run first, and only after camera permission is granted. Until then,
 * and after deleteIdentifyProcessor or onDestroy, every forwarding call does nothing: the getters
 * return null and getIdentifyStatue returns -1. A second create call keeps the existing processor
 * and only updates its builder and resumes it, so the new mSize is not applied.
 */
package com.dorlalor.lib.okao.face.processor.identify

import android.Manifest
import android.util.Size
import android.view.Surface

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

import jp.ne.torledor.helper.IdentifyBuilder

object IdentifyUtil {

    /**
     * The single processor instance; null means none has been created yet or it has been
     * destroyed.
     */
    private var mProcessor: IdentifyProcessor? = null

    @JvmStatic
    fun createIdentifyProcessor(mSize: Size, mBuilder: IdentifyBuilder) {
        // Without camera permission nothing is created or updated, and the caller gets no return
        // signal, only the toast.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ToastUtils.showShort("请同意相机权限")
            return
        }
        if (mProcessor == null) {
            LogUtils.d("创建人脸识别处理器")
            //创建新的IdentifyProcessor对象
            mProcessor = IdentifyProcessor(mSize, mBuilder)
            // A new processor gets createHandle before resume; a reused one skips createHandle.
            mProcessor?.createHandle()
            mProcessor?.resume()
        } else {
            mProcessor?.updateConfig(mBuilder)
            mProcessor?.resume()
        }
    }

    @JvmStatic
    fun deleteIdentifyProcessor() {
        mProcessor?.destroy()
        // Clearing the reference makes the next create call build a fresh processor and run
        // createHandle again.
        mProcessor = null
    }

    @JvmStatic
    fun setRotation(rotation: Int) {
        mProcessor?.setRotation(rotation)
    }

    @JvmStatic
    fun getIdentifyStatue(): Int {
        // -1 means no processor exists.
        return mProcessor?.getStatus() ?: -1
    }

    @JvmStatic
    fun pauseIdentify() {
        mProcessor?.pauseIdentify()
    }

    @JvmStatic
    fun reStartIdentify() {
        mProcessor?.reStartIdentify()
    }

    @JvmStatic
    fun onDestroy() {
        mProcessor?.destroy()
        mProcessor = null
    }

    @JvmStatic
    fun onPause() {
        mProcessor?.pause()
    }

    @JvmStatic
    fun setLensFacing(nLensFacing: Int) {
        mProcessor?.setLensFacing(nLensFacing)
    }

    @JvmStatic
    fun setOutputSurface(surface: Surface) {
        mProcessor?.setOutputSurface(surface)
    }

    @JvmStatic
    fun getInputSurfaceList(): List<Surface>? {
        return mProcessor?.getInputSurfaceList()
    }

    @JvmStatic
    fun getInputRepeatingSurface(): Surface? {
        return mProcessor?.getInputSurface()
    }

    @JvmStatic
    fun refreshAlbum() {
        mProcessor?.refreshAlbum()
    }

}
