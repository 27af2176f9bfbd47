/*
 * Reads ID cards through IDCardManager and turns each read into an exam number posted on the
 * BUS_INPUT_TYPE_EXAM_NUMBER LiveEventBus channel. initReaderIdentify builds the manager and its
 * listener, and startReaderIdentify begins reading. stopReaderIdentify only raises a flag that
 * drops results, while destroyReaderIdentify releases the manager. Each card is checked for sex,
 * then looked up on an IO thread by identity number, then by exam number. The lookup moves the
 * card photo into place and can save a temporary student when none is found. Only one lookup runs
 * at a time.
 */
package com.dorlalor.ai.util.inputType.identify

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.idcard.IDCardManager
import com.zensatia.idcard.bean.IDCardInfo
import com.zensatia.idcard.listener.StateListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.R
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SoundManager
import com.dorlalor.ai.util.UserUtil
import com.lib.base.entry.Student
import com.lib.base.util.ThreadTaskUtil
import com.lib.base.util.log.WriterLocalUtils
import me.goldze.mvvmhabit.core.Constant
import java.io.File

/**
 * 身份证
 */
class IdentifyType {

    /**
     * Null until initReaderIdentify and after destroyReaderIdentify; the start and destroy calls
     * use safe calls, so they do nothing then.
     */
    private var mIdCardManager: IDCardManager? = null
    private var mIdCardStateListener: StateListener? = null
    /**
     * Used only in log text; the reader type comes from the argument passed to initReaderIdentify.
     */
    private var mCardType = "USB身份证"
    var mIsCreateTemp = false// 是否允许临时创建学生
    /**
     * Set before the IO lookup and cleared in both onSuccess and onFail. Reads arriving meanwhile
     * are dropped, not queued.
     */
    private var isQuerying = false//是否正在查询学生
    /**
     * Checked when a result arrives, before a lookup and after it completes, so a stop also
     * discards a lookup already in flight.
     */
    private var isStopInput = false//是否停止录入

    fun initReaderIdentify(cardType: String, isCreateTemp: Boolean) {
        WriterLocalUtils.writeOperation("初始化读取身份证mCardType:[${cardType}]，是否创建临时：isCreateTemp：[${isCreateTemp}]")
        mCardType = cardType
        isStopInput = false
        this.isQuerying = false
        this.mIsCreateTemp = isCreateTemp
        // Any value except "内置身份证" selects the USB reader, including the default "USB身份证".
        val readerType =
            if (cardType == "内置身份证") IDCardManager.ReaderType.BYYJ_INTERNAL else IDCardManager.ReaderType.BYYJ_USB

        this.mIdCardStateListener = object : StateListener {
            override fun onInitSuccess() {
                WriterLocalUtils.writeOperation("初始化身份证录入方式成功")
            }

            override fun onInitError(error: String?) {
                WriterLocalUtils.writeOperation("初始化身份证录入方式失败error:[$error]")
                error?.let { ToastUtils.showShort(it) }
            }

            override fun onReadIDCardResult(idCardInfo: IDCardInfo?) {
                if (!this@IdentifyType.isStopInput && idCardInfo != null) {
                    queryStudentByIdentity(idCardInfo)
                }
            }

            override fun onReadIDCardError(error: String?) {
                WriterLocalUtils.writeOperation("初始化读取身份证失败error:[$error]")
                error?.let { ToastUtils.showShort(it) }
            }
        }
        mIdCardManager = IDCardManager(
            Utils.getApp(), Constant.IMG, readerType, mIdCardStateListener
        )
    }

    fun startReaderIdentify() {
        WriterLocalUtils.writeOperation("开始读取身份证mCardType:[${this.mCardType}]")
        this@IdentifyType.isStopInput = false
        // Clears the stop flag before reading so results are accepted again after
        // stopReaderIdentify.
        mIdCardManager?.startReadIDCard()
    }

    fun stopReaderIdentify() {
        WriterLocalUtils.writeOperation("停止读取身份证mCardType:[${this.mCardType}]")
        // The hardware keeps reading; only destroyReaderIdentify calls stopReadIDCard.
        this@IdentifyType.isStopInput = true
    }

    fun destroyReaderIdentify() {
        stopReaderIdentify()
        mIdCardManager?.stopReadIDCard()
        mIdCardManager?.destroy()
        mIdCardManager = null
        mIdCardStateListener = null
    }

    /**
     * 查询学生根据身份证
     */
    private fun queryStudentByIdentity(idCardInfo: IDCardInfo) {
        // Drops a card read while a lookup is running or input is stopped.
        if (this@IdentifyType.isQuerying || this@IdentifyType.isStopInput) return

        WriterLocalUtils.writeOperation("读取到身份证idCardInfo:[${idCardInfo}]")
        // 检查性别是否合法
        if (!UserUtil.isSexValid(idCardInfo.sex)) {
            WriterLocalUtils.writeOperation("USB身份证 性别无效sex:[${idCardInfo.sex}]")
            ToastUtils.showShort("性别无效")
            return
        }

        // Set only after the sex check passes, so an invalid card never blocks later reads.
        this@IdentifyType.isQuerying = true
        // 异步查询本地学生信息
        ThreadTaskUtil.executeByIo(
            doInBackground = {
                // 本地查询
                var student: Student? = UserUtil.getStudentByIdentity(idCardInfo.idCardNo)
                        ?: UserUtil.getStudentByExamNumber(idCardInfo.idCardNo)
                val SDCardPhotoPath = idCardInfo.photoPath
                val photoPath = if (SDCardPhotoPath.isNullOrEmpty()) {
                    "${Constant.IMG}${File.separator}${idCardInfo.idCardNo}"
                } else {
                    SDCardPhotoPath
                }
                // 真实图片地址
                val localPhotoPath = "${Constant.IMG}${File.separator}${idCardInfo.idCardNo}${Constant.FILE_FORMAT_JPG}"
                val hasTrueFile = FileUtils.isFileExists(localPhotoPath)
                val hasBaseFile = FileUtils.isFileExists(photoPath)
                // 如果真实图片地址不存在,复制基本图片地址到真实图片地址，并删除基本图片地址
                if (!hasTrueFile && hasBaseFile) {
                    // The card photo is copied only when the .jpg target is missing and the source
                    // exists. The source is then deleted, so a second read of the same card finds
                    // the target and skips the copy. For example, with no photoPath the source is
                    // Constant.IMG/idCardNo and the target is Constant.IMG/idCardNo plus
                    // FILE_FORMAT_JPG.
                    FileUtils.copy(photoPath, localPhotoPath)
                    FileUtils.delete(photoPath)
                }

                // 如果本地未查询到学生，则创建本地临时学生
                if (student == null && this@IdentifyType.mIsCreateTemp) {
                    // Runs only when both lookups miss and mIsCreateTemp is true. examNumber is
                    // set to the ID number, so later reads of the same card find the saved student
                    // by exam number.
                    student = Student()
                    student.birthday = idCardInfo.birthday?.trim()
                    student.examNumber = idCardInfo.idCardNo?.trim()
                    student.studentName = idCardInfo.name?.trim()
                    student.localPath = localPhotoPath
                    student.identityNumber = idCardInfo.idCardNo?.trim()
                    student.schoolName = "身份证"
                    student.gradeNumber = "临时"
                    student.className = "临时"
                    // "男" or "1" maps to "1", and "女" or "2" maps to "2". Any other value leaves
                    // sex unset.
                    if (idCardInfo.sex == "男" || idCardInfo.sex == "1") {
                        student.sex = "1"
                    } else if (idCardInfo.sex == "女" || idCardInfo.sex == "2") {
                        student.sex = "2"
                    }
                    LogUtil.writeOperation("读取身份证，创建临时学生student:[${student}]")
                    // 保存到数据库
                    UserUtil.saveStuToDb(student)
                }
                if (student == null) {
                    LogUtil.writeOperation("读取身份证，未查询到学生idCardInfo.idCardNo:[$idCardInfo]")
                }
                return@executeByIo student
            },
            onSuccess = {
                this@IdentifyType.isQuerying = false
                if (this@IdentifyType.isStopInput) return@executeByIo
                SoundManager.getSoundPool().pushCard()
                if (it != null) {
                    // isQuerying was cleared before the stop check, so stopping mid-lookup never
                    // leaves reads blocked. The sound plays whether or not a student was found.
                    LogUtil.writeOperation("读取身份证，查询到学生examNumber:[${it.examNumber}]")
                    LiveEventBus.get("BUS_INPUT_TYPE_EXAM_NUMBER", String::class.java).post(it.examNumber)
                } else {
                    LogUtil.writeOperation("读取身份证，未查询到学生")
                    // Reached when both lookups miss and temporary creation is off.
                    ToastUtils.showShort(R.string.query_not_query_stu)
                }
            },
            onFail = {
                this@IdentifyType.isQuerying = false
                if (this@IdentifyType.isStopInput) return@executeByIo
                ToastUtils.showShort(it)
            })
    }
}
