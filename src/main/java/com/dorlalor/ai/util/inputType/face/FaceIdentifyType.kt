/*
 * Drives face recognition that supplies a student exam number, using either an on-device camera
 * recognizer wrapped by IdentifyHelper or a serial-port face module, chosen by isSelfFace. The
 * host calls initFaceIdentify first, then startFaceIdentify and stopFaceIdentify around its resume
 * and pause, and destroyFaceIdentify at the end. Camera results go through getStudentByFace, which
 * matches students on an IO coroutine, and then updateUi, which posts a single exam number to
 * LiveEventBus or lets the user pick among several. Serial results arrive as a ready Student in
 * onEventFace. The flags isDoWithData, isOnResume and isQuerying keep one lookup in flight at a
 * time and drop results while paused.
 */
package com.dorlalor.ai.util.inputType.face

import android.content.DialogInterface
import android.widget.FrameLayout

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.R
import com.dorlalor.ai.extend.ConstantEx
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.lib.okao.face.entry.FaceEntry
import com.dorlalor.lib_db.MyDb
import com.lib.base.core.BaseApplication
import com.lib.base.entry.Student
import com.lib.base.util.log.WriterLocalUtils
import com.lib.face.FaceManager
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.DialogLoader

import jp.ne.torledor.helper.IdentifyBuilder
import jp.ne.torledor.helper.IdentifyConfig
import jp.ne.torledor.helper.IdentifyHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * isSelfFace selects the camera branch (true) or the serial branch (false) in every lifecycle
 * method. Once destroy sets mContainer to null, the dialog methods return early.
 */
class FaceIdentifyType(
    private var mContainer: FrameLayout?,  //人脸UI预览容器
    private var mIdentifyConfig: IdentifyConfig,  //人脸识别配置
    private var isSelfFace: Boolean
) {
    /**
     * The recognition callback sets this before a lookup. It is cleared when getStudentByFace
     * returns early or when its database loop ends, and results that arrive in between are only
     * logged.
     */
    private var isDoWithData = false  //正在处理人脸的数据,这次识别结果不处理
    private var isOnResume = false   //主界面是否执行了onResume()（默认没有）
    /**
     * Set by getStudentByFace and cleared by updateUi or startFaceIdentify. It stays true while
     * the choose dialog is open, so no new lookup starts until the user picks a student or
     * cancels.
     */
    private var isQuerying = false   //是否正在查询人脸的学生信息
    private var mChooseDialog: ChooseFaceDialog? = null
    private var mIdentifyHelper: IdentifyHelper? = null
    /**
     * Resolved once, on the first serial initialisation.
     */
    private val devicePath: String by lazy {
        //若为3568，用ttyS5，否则用ttyS4
        if (ConstantEx.isRK3568Device()) "/dev/ttyS5" else "/dev/ttyS4"
    }

    /**
     * 1.初始化人脸识别
     * 自带：初始化页面，UI+设置
     * 串口：初始化SDK开启人脸
     */
    fun initFaceIdentify() {
        if (isSelfFace) {
            LogUtil.writeOperation("初始化欧姆龙人脸识别录入")
            initSelfFace()
        } else {
            LogUtil.writeOperation("初始化串口人脸识别录入")
            initSerialPortFace()
        }
    }

    private fun initSelfFace() {
        mContainer ?: return
        // This only warns; the helper is still created, so recognition runs with no converted
        // faces.
        if (MyDb.getInstance().studentDao().getRegisterFaceCount() == 0) {
            showNotFaceDataDialog()
            LogUtil.writeOperation("自带人脸识别（欧姆龙）,未转化人脸")
        }
        // A repeat call, for example from modifyThreshold, keeps the existing helper and only
        // pushes the current config into it.
        if (mIdentifyHelper == null) {
            mIdentifyHelper = IdentifyHelper(
                IdentifyBuilder(
                    BaseApplication.getInstance(), mContainer!!, mIdentifyConfig,
                    { code, tip ->
                        if (code != 101) {
                            ToastUtils.showShort(tip)
                        }
                    },
                    {
                        // Only one batch is handed on at a time; the flag is released from
                        // getStudentByFace.
                        if (!isDoWithData) {
                            isDoWithData = true
                            getStudentByFace(it)
                        } else {
                            WriterLocalUtils.writeOperation("正在处理人脸数据，忽略本次识别结果[$it]")
                        }
                    })
            )
        } else {
            mIdentifyHelper!!.updateIdentifyConfig(mIdentifyConfig)
        }
    }

    /**
     * 提示-自带人脸未人脸数据
     */
    private fun showNotFaceDataDialog() {
        mContainer ?: return
        val message: String = mContainer!!.context.getString(R.string.face_no_convert_face)
        StatusBarUtils.fullScreen(
            DialogLoader.getInstance().showTipDialog(
                mContainer!!.context,
                R.mipmap.icon_tip,
                mContainer!!.context.getString(R.string.base_dialog_tip_title),
                message, mContainer!!.context.getString(R.string.base_i_know)
            ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .window
        )
    }

    private fun initSerialPortFace() {
        val faceEntry = com.lib.face.FaceEntry(1, devicePath, 19200)
        // The boolean result is ignored; only the message is shown.
        FaceManager.startFace(faceEntry) { _: Boolean, msg: String ->
            ToastUtils.showShort(
                msg
            )
        }
    }

    /**
     * 2.开启人脸识别
     * 自带：开启人脸成功，人脸SDK开启人脸识别
     * 串口：开启人脸回调，EventBus监听
     */
    fun startFaceIdentify() {
        WriterLocalUtils.writeOperation("开启人脸识别onResumeFaceIdentify()")
        // Clears any lookup left pending from before the pause, so the next recognition is not
        // blocked.
        isQuerying = false
        isOnResume = true
        if (isSelfFace) {//自带人脸识别（欧姆龙）
            mIdentifyHelper?.onResume()
        } else {
            // Serial results come in through onEventFace only while registered; stopFaceIdentify
            // unregisters.
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 3.暂停人脸识别
     * 自带：暂停人脸欧姆龙人脸识别
     * 串口：关闭eventbus
     */
    fun stopFaceIdentify() {
        WriterLocalUtils.writeOperation("暂停人脸识别onPauseFaceIdentify()")
        isOnResume = false
        if (isSelfFace) {
            mIdentifyHelper?.onPause()
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 4.销毁人脸识别
     * 自带：暂停人脸-释放
     * 串口：停止人脸
     */
    fun destroyFaceIdentify() {
        WriterLocalUtils.writeOperation("销毁人脸识别destroyFaceIdentify()")
        // Cleared first so that dialog-showing methods return early from now on.
        mContainer = null
        mChooseDialog?.dismiss()
        mChooseDialog = null
        // Pauses the helper or unregisters EventBus before the helper is released or the serial
        // face is stopped.
        stopFaceIdentify()
        if (isSelfFace) {//自带人脸识别（欧姆龙）
            mIdentifyHelper?.onDestroy()
            mIdentifyHelper = null
        } else {
            FaceManager.stopFace()
        }
    }

    fun showModifyThresholdDialog(callback: (IdentifyConfig) -> Unit) {
        WriterLocalUtils.writeOperation("人脸识别修改阀值对话框showModifyThresholdDialog()")
        mContainer ?: return
        with(mContainer!!.context) {
            val title = getString(R.string.face_modify_title)
            val message = getString(R.string.face_modify_threshold_tip)
            // Prefills the five current values joined by '-', in the same order modifyThreshold
            // reads them, e.g. "500-600-5-10-3".
            DialogUtil.showCommonInputDialog(this, title, message,
                prefills = "${mIdentifyConfig.detectionThreshold}-${mIdentifyConfig.identifyThreshold}-${mIdentifyConfig.detectionCount}-${mIdentifyConfig.thresholdInterval}-${mIdentifyConfig.callbackCount}",
                callback = { modifyThreshold(it, callback) },
                onNegative = {
                    it.dismiss()
                })
        }
    }

    /**
     * Returns true only when the input passes every check and the config has been applied.
     */
    private fun modifyThreshold(it: String, callback: (IdentifyConfig) -> Unit): Boolean {
        WriterLocalUtils.writeOperation("人脸识别修改阀值对话框input:[${it}]")
        // "500-600-5-10-3" gives five parts. A negative value such as "-5" adds an empty part, so
        // the count check rejects it.
        val input = it.split("-")
        if (input.size != 5) {
            ToastUtils.showShort(R.string.face_input_standard)
            return false
        }

        val detectionThreshold = input[0].toIntOrNull()
        val identifyThreshold = input[1].toIntOrNull()
        val detectionCount = input[2].toIntOrNull()
        val thresholdInterval = input[3].toIntOrNull()
        val callbackCount = input[4].toIntOrNull()

        if (detectionThreshold == null || identifyThreshold == null || detectionCount == null || thresholdInterval == null || callbackCount == null) {
            ToastUtils.showShort(R.string.face_input_standard)
            return false
        }
        // Each value is checked against its own range in order, and the first failure shows its
        // own message.
        if (detectionThreshold !in 100..999) {
            ToastUtils.showShort(R.string.face_detection_threshold_range)
            return false
        }
        if (identifyThreshold !in 100..999) {
            ToastUtils.showShort(R.string.face_identity_threshold_range)
            return false
        }
        if (detectionCount !in 3..15) {
            ToastUtils.showShort(R.string.face_identity_detection_count)
            return false
        }
        if (thresholdInterval !in 1..200) {
            ToastUtils.showShort(R.string.face_identity_interval)
            return false
        }
        if (callbackCount !in 1..10) {
            ToastUtils.showShort(R.string.face_callback_count)
            return false
        }
        // callbackCount may not exceed detectionCount: 5 and 3 passes, while 3 and 5 is rejected.
        if (detectionCount < callbackCount) {
            ToastUtils.showShort(R.string.face_detection_then_less)
            return false
        }


        mIdentifyConfig = IdentifyConfig(
            detectionThreshold = detectionThreshold,
            identifyThreshold = identifyThreshold,
            detectionCount = detectionCount,
            thresholdInterval = thresholdInterval,
            callbackCount = callbackCount
        )
        // The caller receives the new config before recognition restarts.
        callback(mIdentifyConfig)
        WriterLocalUtils.writeOperation("人脸识别修改阀值成功")
        // Restarts with the new thresholds. In camera mode init updates the existing helper; in
        // serial mode it calls startFace again.
        stopFaceIdentify()
        initFaceIdentify()
        startFaceIdentify()
        ToastUtils.showShort(R.string.face_modify_threshold_success)
        return true
    }

    /**
     * 自带才有人脸数据
     */
    private fun getStudentByFace(entries: List<FaceEntry>) {
        // Dropping a batch still resets isDoWithData, so the next callback is accepted.
        if (!isOnResume || isQuerying || entries.isEmpty()) {
            isDoWithData = false
            return
        }
        WriterLocalUtils.writeOperation("人脸识别识别成功entries:[${entries}]")
        isQuerying = true
        CoroutineScope(Dispatchers.IO).launch {
            val students = arrayListOf<Student>()
            // Each entry is matched by faceId and albumIndex. Entries with no match are skipped,
            // and a matched student carries that entry's identify score as text.
            entries.forEach { entry ->
                MyDb.getInstance().studentDao()
                    .getStudentByFace(entry.faceId, entry.albumIndex)
                    ?.apply {
                        mFaceScore = entry.identifyScore.toString()
                        students.add(this)
                    }
            }
            // Released before the UI step so new callbacks are accepted, but isQuerying still
            // holds them off until updateUi finishes.
            isDoWithData = false
            withContext(Dispatchers.Main) {
                updateUi(students)
            }
            // The scope is created for this one lookup and is cancelled once its work is done.
            cancel()
        }
    }

    internal fun updateUi(mStudents: List<Student>) {
        // No match, or the screen has since paused: the pending lookup is released and nothing is
        // posted.
        if (mStudents.isEmpty() || !isOnResume) {
            isQuerying = false
            return
        }
        WriterLocalUtils.writeOperation("人脸识别识别成功mStudents:[${mStudents}]")
        if (mStudents.size == 1) {
            // With one match, a null examNumber is posted as an empty string.
            val examNumber = mStudents.getOrNull(0)?.examNumber ?: ""
            LogUtil.writeOperation("人脸识别识别结果，学号examNumber:[$examNumber]")
            LiveEventBus
                .get("BUS_INPUT_TYPE_EXAM_NUMBER", String::class.java)
                .post(examNumber)
            isQuerying = false
        } else {
            // Several matches need the user to choose. Both choosing and cancelling release
            // isQuerying.
            showChooseStudentDialog(mStudents, {
                LogUtil.writeOperation("人脸识别识别结果，选择学号examNumber:[$it]")
                LiveEventBus
                    .get("BUS_INPUT_TYPE_EXAM_NUMBER", String::class.java)
                    .post(it)
                isQuerying = false
            }, {
                isQuerying = false
            })
        }
    }

    private fun showChooseStudentDialog(
        mStudents: List<Student>,
        mCallback: (String) -> Unit,
        mCancel: () -> Unit,
    ) {
        mContainer ?: return
        // The dialog is built once with the first callbacks. Later calls only replace its student
        // list, so the callbacks passed in those calls are not used.
        if (mChooseDialog == null) {
            mChooseDialog = ChooseFaceDialog(
                mContainer!!.context,
                mStudents,
                mCallback,
                mCancel
            ).apply {
                initChooseFace()
            }
        } else {
            mChooseDialog!!.mStudent = mStudents
        }

        mChooseDialog!!.showFaceUI()
    }

    /**
     * 串口才有人脸数据
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "FACE_SERIAL_PORT")
    fun onEventFace(student: Student) {
        // A null studentCode becomes an empty string before the student is saved.
        if (student.studentCode == null) {
            student.studentCode = ""
        }
        LogUtil.writeOperation("接收到人脸识别后的学生 学生examNumber = ${student.examNumber}，姓名studentName = ${student.studentName}")
        // The student is stored locally before its exam number is posted, the same event that the
        // camera path uses.
        UserUtil.saveStuToDb(student)
        LiveEventBus
            .get("BUS_INPUT_TYPE_EXAM_NUMBER", String::class.java)
            .post(student.examNumber)
    }
}
