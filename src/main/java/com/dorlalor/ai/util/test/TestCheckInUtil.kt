/*
 * Connects check-in input sources to a caller's callback, each delivering a result string: a
 * scanner text field, the activity's input type, raw key events from a scanner acting as a
 * keyboard, and a face-recognition container. CommonUtils.isSelfFaceFunc() decides which of the
 * last three paths is set up. In self-face mode, createFaceView starts the input type and
 * stopFaceListener must later stop and destroy it. Key events collect in the object-wide
 * mQrScanInput buffer until Enter. Touch helpers hide the soft keyboard when a view is tapped.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.inputType.InputTypeUtil
import com.lib.base.widget.ScannerEditText

object TestCheckInUtil {

    @JvmStatic
    fun initEtScanCallback(mEtScan: ScannerEditText, mCallback: (c: String) -> Unit) {
        // Null or empty text is logged and never reaches mCallback. The field is cleared after
        // every callback so the next scan starts empty.
        mEtScan.setCallback {
            paraContent(mEtScan.text?.toString())
                .also { LogUtil.writeOperation("获取到解析内容paraContent:[${it}]") }
                .takeIf { it.isNotEmpty() }
                ?.also(mCallback)
            mEtScan.setText("")
        }
    }

    private fun paraContent(mInputContent: String?): String {
        if (mInputContent.isNullOrEmpty()) {
            LogUtil.writeOperation("监听扫码结果回调为空")
            return ""
        }
        LogUtil.writeOperation("监听扫码结果回调mInputContent:[${mInputContent}]")
        return mInputContent
    }

    @JvmStatic
    fun initInputTypeCallback(mAct: MyActivity<*, *>, mCallback: (c: String) -> Unit) {
        // In self-face mode nothing is registered, so this method then never calls mCallback.
        if (CommonUtils.isSelfFaceFunc().not()) {
            LogUtil.writeOperation("非自带人脸识别功能，初始化检录")
            mAct.initInputType {
                mCallback(it)
            }
        } else {
            LogUtil.writeOperation("自带人脸识别功能，需要在Fragment中监听，RunActivity不开启")
        }
    }

    @JvmStatic
    fun initTitleClickListener(mTvTitle: View) {
        // The listener is set only in self-face mode. With a count of 5, onTriggerClick runs on
        // the fifth click in a quick series.
        if (CommonUtils.isSelfFaceFunc().not()) return
        // Five taps on the title adjust the face recognition threshold
        mTvTitle.setOnClickListener(object : ClickUtils.OnMultiClickListener(5) {
            override fun onTriggerClick(v: View) {
                InputTypeUtil.updateFaceThreshold()
            }

            override fun onBeforeTriggerClick(v: View, count: Int) {}
        })
    }


    /**
     * This object is a singleton, so every caller of scanQrInput shares this buffer. It holds the
     * characters received since the last Enter.
     */
    private var mQrScanInput = ""

    /*** 自带人脸识别功能，扫码虚拟键盘输入 */
    @JvmStatic
    fun scanQrInput(event: KeyEvent, mCallback: (c: String) -> Unit): Boolean {
        //1. 自带人脸识别功能，扫码虚拟键盘输入
        if (event.unicodeChar == 0) {
            LogUtils.d("自带人脸识别功能，扫码或外部虚拟键盘输入，unicodeChar == 0，不处理")
            return false
        }
        //2. 自带人脸识别功能，抑制输入，主键盘输入不管
        if (event.device.name.contains("my_key", ignoreCase = true)
            || event.device.name.contains("matrix_keypad", ignoreCase = true)
        ) {
            LogUtils.d("自带人脸识别功能，不拦截虚拟按键，忽略本次输入内容")
            return false
        }
        // Only key-down appends, so each key is counted once. Enter reaches this point only when
        // its unicodeChar is non-zero, so its own character is appended too and then removed by
        // trim().
        if (event.action == KeyEvent.ACTION_DOWN) {
            mQrScanInput = "$mQrScanInput${event.unicodeChar.toChar()}"
            LogUtil.writeOperation("自带人脸识别功能，扫码虚拟键盘输入，内容拼接mResult:[${mQrScanInput}]")
        }
        //自带人脸识别功能扫码输入时，扫码工具自动输入回车
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            mQrScanInput = mQrScanInput.trim()
            LogUtil.writeOperation("扫码结果回调mResult:[${mQrScanInput}]")
            mCallback(mQrScanInput)
            mQrScanInput = ""
        }
        // Every event that passes both filters is reported as handled, key-up included.
        return true
    }

    @JvmStatic
    fun initFaceListener(mContainer: FrameLayout, owner: LifecycleOwner, mCallback: (c: String) -> Unit) {
    }

    @JvmStatic
    fun createFaceView(mContext: Context, owner: LifecycleOwner, mCallback: (c: String) -> Unit): View? {
        // Outside self-face mode this returns null. Otherwise the container is initialised and
        // started before results are tied to owner's lifecycle.
        if (!CommonUtils.isSelfFaceFunc()) return null
        //Fragment中包含检录功能
        val faceContainer = FrameLayout(mContext)
        InputTypeUtil.initInputType(faceContainer)
        InputTypeUtil.startInputType()
        InputTypeUtil.setInputResultListener(owner, mCallback)
        return faceContainer
    }

    @JvmStatic
    fun stopFaceListener() {
        // Stop is called before destroy.
        if (CommonUtils.isSelfFaceFunc().not()) return
        InputTypeUtil.stopInputType()
        InputTypeUtil.destroyInputType()
    }

    @JvmStatic
    fun addClickBlankHideKeyboard(mView: View?) {
        if (mView == null) return
        mView.setOnTouchListener(onTouch)
    }

    @JvmStatic
    fun removeClickBlankHideKeyboard(mView: View?) {
        if (mView == null) return
        mView.setOnTouchListener(null)
    }

    /**
     * One listener instance is shared by every view passed to addClickBlankHideKeyboard. On
     * touch-down it moves focus to the touched view, which takes focus away from any input field.
     * Returning false leaves the event for the view's own handling.
     */
    private val onTouch = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(v)
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            v.requestFocus()
        }
        false
    }
}
