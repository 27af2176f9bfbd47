/*
 * Starts and stops the face module, keeping the entry it was started with so stopFace knows which
 * backend to shut down.
 */
package com.lib.face

import com.lib.face.serialPort.FaceSerialUtils
import com.lib.face.serialPort.RFDeviceImpl

object FaceManager {

    const val FACE_TYPE_SERIAL_PORT = 1
    private var mFaceEntry: FaceEntry? = null

    /**
     * 开启人脸模块
     */
    fun startFace(entry:FaceEntry,callback: (success:Boolean,msg:String)->Unit) {
        mFaceEntry = entry
        // Only type 1 is handled; any other type still stores the entry but never invokes the
        // callback.
        when(entry.type){
            FACE_TYPE_SERIAL_PORT->{        //基于串口
                FaceSerialUtils.init(RFDeviceImpl(entry.serialPath,entry.baudrate),callback)
            }
        }
    }

    /**
     * 停止人脸模块
     */
    fun stopFace() {
        mFaceEntry?.apply {
            when(this.type){
                FACE_TYPE_SERIAL_PORT->FaceSerialUtils.stop()
            }

        }
        mFaceEntry = null
    }

}
