/*
 * Builds and releases the engine objects a face processor uses, all on one shared CommonV6 handle.
 * createHandle makes the handle first, chooses which DtMain objects to build from type, then
 * always builds PtMain and FrMain. deleteHandle releases each object that exists before the shared
 * handle, then nulls every field. Subclasses change the values passed to the constructors by
 * overriding the three open getters.
 */
package com.dorlalor.lib.okao.face.processor

import com.dorlalor.lib.okao.face.DETECTION_DEFAULT_COUNT
import com.dorlalor.lib.okao.face.DETECTION_DETECTION_THRESHOLD
import com.dorlalor.lib.okao.face.DETECTION_IDENTIFY_THRESHOLD
import com.dorlalor.lib.okao.face.DETECTION_MODE_MOVIE
import com.dorlalor.lib.okao.face.DETECTION_MODE_STILL
import com.dorlalor.lib.okao.face.common.CommonUtil
import com.dorlalor.lib.okao.face.engine.DtMain
import com.dorlalor.lib.okao.face.engine.FrMain
import com.dorlalor.lib.okao.face.engine.PtMain
import com.ixdadex.okao.CommonV6

/**
 * OKAO Manager处理器的父处理器
 *
 */
open class BaseProcessor(var type: Int) {
    /**
     * Created first in createHandle because every engine constructor takes it, and released last
     * in deleteHandle.
     */
    var mCommonV6: CommonV6? = null
    var dtMain: DtMain? = null
    var ptMain: PtMain? = null
    var frMain: FrMain? = null
    /**
     * Only built when type is DETECTION_MODE_MOVIE.
     */
    var drawMain: DtMain? = null

    /**
     * 创建处理器
     */
    fun createHandle() {
        mCommonV6 = CommonUtil.createCommonHandle()

        // For a type matching no branch, dtMain and drawMain stay null and only PtMain and FrMain
        // are built.
        when (type) {
            DETECTION_MODE_STILL -> dtMain = DtMain(mCommonV6, 4, 5, getDetectionThreshold())
            DETECTION_MODE_MOVIE -> {
                dtMain = DtMain(mCommonV6, 4, 5, getDetectionThreshold())
                drawMain = DtMain(mCommonV6, 4, 5, getDetectionThreshold())

            }
            // Differs from the still branch only in the second constructor argument, 5 instead of
            // 4.
            6 -> {
                dtMain = DtMain(mCommonV6, 5, 5, getDetectionThreshold())

            }
        }
        ptMain = PtMain(mCommonV6)
        frMain = FrMain(mCommonV6, getIdentifyThreshold(),getDetectionCount())
    }

    /**
     * 销毁处理器
     */
    fun deleteHandle() {
        if (dtMain != null) {
            dtMain!!.deleteObj()
        }

        if (ptMain != null) {
            ptMain!!.deleteObj()
        }

        if (frMain != null) {
            frMain!!.deleteObj()
        }

        if (drawMain != null) {
            drawMain!!.deleteObj()
        }
        // The handle goes after every object built from it has been released.
        CommonUtil.deleteCommonHandle(mCommonV6)
        dtMain = null
        ptMain = null
        frMain = null
        drawMain = null
        mCommonV6 = null
    }

    /**
     * These getters are read only inside createHandle, so an override changes nothing for objects
     * already built.
     */
    open fun getDetectionThreshold(): Int {
        return DETECTION_DETECTION_THRESHOLD
    }

    open fun getIdentifyThreshold(): Int {
        return DETECTION_IDENTIFY_THRESHOLD
    }

    open fun getDetectionCount(): Int {
        return DETECTION_DEFAULT_COUNT
    }
}
