/*
 * Runs the lifecycle of one input method, chosen by the stored card-type string: an ID-card,
 * IC-card or face-recognition handler. initInputType reads the type once into mCardType and
 * creates only the matching handler. Start, stop and destroy branch on that cached string, so they
 * act only after init and do nothing for unknown types. Results arrive separately through the
 * LiveEventBus channel observed in setInputResultListener, and destroy releases both the handler
 * and that observer.
 */
package com.dorlalor.ai.util.inputType

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.inputType.card.IcCardType
import com.dorlalor.ai.util.inputType.face.FaceIdentifyType
import com.dorlalor.ai.util.inputType.identify.IdentifyType
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.lib.base.util.log.WriterLocalUtils

/**
 * 录入方式相关
 */
object InputTypeUtil {

    private var mIdentifyType: IdentifyType? = null//身份证录入方式
    private var mIcCardType: IcCardType? = null//IC卡录入方式
    private var mFaceType: FaceIdentifyType? = null//人脸识别录入方式
    private var mObserver: Observer<String>? = null
    /**
     * Empty until initInputType runs. Later calls use this cached value rather than re-reading
     * SpUtils, so a changed setting applies only after another init.
     */
    private var mCardType: String = ""

    /**
     * 初始化录入方式
     */
    @JvmStatic
    fun initInputType(mContainer: FrameLayout?) {
        mCardType = SpUtils.getTypeCard()
        val isAllowTemp = SpUtils.isAllowTemp()
        WriterLocalUtils.writeOperation("初始化录入方式，cardType:[$mCardType]")
        // Only the matching branch assigns a handler; the other handler fields keep whatever they
        // held before.
        when (mCardType) {
            "USB身份证", "内置身份证" -> {
                mIdentifyType = IdentifyType()
                mIdentifyType?.initReaderIdentify(mCardType, isAllowTemp)

            }

            "IC卡", "卡内容" -> {
                var cardFormat = SpUtils.getCardFormat()
                mIcCardType = IcCardType()
                mIcCardType?.initIcCardType(mCardType, cardFormat, isAllowTemp)
            }

            "人脸识别" -> {
                val mOkaoIdentifyConfig = MMKVUtil.getOkaoIdentifyConfig()
                val isSelfFantiaFunc = CommonUtils.isSelfFaceFunc()
                // Only the face handler takes the container, so a null container passed to init
                // matters only in this branch.
                mFaceType = FaceIdentifyType(mContainer, mOkaoIdentifyConfig, isSelfFantiaFunc)
                mFaceType?.initFaceIdentify()
            }

            else -> {
            }
        }
    }

    /**
     * 开始录入
     */
    @JvmStatic
    fun startInputType() {
        WriterLocalUtils.writeOperation("开始录入，cardType:[$mCardType]")
        when (mCardType) {
            "USB身份证", "内置身份证" -> {
                mIdentifyType?.startReaderIdentify()
            }

            "IC卡", "卡内容" -> {
                mIcCardType?.startReaderIcCard()
            }

            "人脸识别" -> {
                mFaceType?.startFaceIdentify()
            }

            else -> {
            }
        }
    }

    /**
     * 停止录入
     */
    @JvmStatic
    fun stopInputType() {
        WriterLocalUtils.writeOperation("停止录入，cardType:[$mCardType]")
        when (mCardType) {
            "USB身份证", "内置身份证" -> {
                mIdentifyType?.stopReaderIdentify()
            }

            "IC卡", "卡内容" -> {
                mIcCardType?.stopReaderIcCard()
            }

            "人脸识别" -> {
                mFaceType?.stopFaceIdentify()
            }

            else -> {
            }
        }
    }

    /**
     * 退出录入
     */
    @JvmStatic
    fun destroyInputType() {
        WriterLocalUtils.writeOperation("停止录入，cardType:[$mCardType]")
        when (mCardType) {
            "USB身份证", "内置身份证" -> {
                mIdentifyType?.destroyReaderIdentify()
                // Clearing the field makes a repeated destroy, or a start without a new init, a
                // no-op through the safe calls.
                mIdentifyType = null
            }

            "IC卡", "卡内容" -> {
                mIcCardType?.destroyReaderIcCard()
                mIcCardType = null
            }

            "人脸识别" -> {
                mFaceType?.destroyFaceIdentify()
                mFaceType = null
            }

            else -> {
            }
        }
        // Removes the observer by reference so it is detached now, not only when its
        // LifecycleOwner is destroyed.
        mObserver?.let {
            LiveEventBus.get<String>("BUS_INPUT_TYPE_EXAM_NUMBER").removeObserver(it)
        }
        mObserver = null
    }

    /**
     *  录入结果监听回调
     */
    @JvmStatic
    fun setInputResultListener(owner: LifecycleOwner, mCallback: ((String) -> Unit)) {

        // Each call replaces the stored observer; the callback receives the exam-number string
        // posted on the bus.
        mObserver = Observer<String> {
            LogUtil.writeOperation("返回录入结果，学号examNumber:[$it]")
            mCallback(it)
        }

        if (mObserver != null) {
            LiveEventBus.get<String>("BUS_INPUT_TYPE_EXAM_NUMBER")
                .observe(owner, mObserver!!)
        }


    }

    /**
     * 更新人脸识别阀值
     */
    @JvmStatic
    fun updateFaceThreshold() {
        LogUtil.writeOperation("更新人脸识别阀值,录入方式mCardType:[$mCardType]")
        // For any other type this returns before touching mFaceType, so the dialog appears only
        // when face recognition is the configured method.
        if ("人脸识别" != mCardType) {
            return
        }
        mFaceType?.showModifyThresholdDialog {
            // The value chosen in the dialog is saved to MMKV, where initInputType reads it when
            // it builds the next face handler.
            MMKVUtil.putOkaoIdentifyConfig(it)
        }
    }
}
