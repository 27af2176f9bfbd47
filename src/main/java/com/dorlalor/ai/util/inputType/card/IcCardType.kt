/*
 * Reads RFID cards through RFIDManager and turns each read into an exam number posted on
 * LiveEventBus. initIcCardType must be called first: it stores the card type, the number format
 * and the temp-student switch, registers for EventBus and initializes the reader.
 * startReaderIcCard then starts either card-number or card-content reads, and the tagged events
 * arrive on the main thread. Each student lookup or creation runs through
 * ThreadTaskUtil.executeByIo and ends in callbackResult or toastError. isQuerying lets one lookup
 * run at a time, isStopInput drops events after a stop, and mReaderTime limits posted results to
 * one per two seconds.
 */
package com.dorlalor.ai.util.inputType.card

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.R
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SoundManager
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.lib_rf2.rfId.RFIDManager
import com.dorlalor.lib_rf2.rfId.bean.DataEntity
import com.dorlalor.lib_rf2.rfId.bean.RFIDCard
import com.dorlalor.lib_rf2.rfId.bean.card.lk.CardContent
import com.dorlalor.lib_rf2.rfId.bean.card.lk.LKCard
import com.dorlalor.lib_rf2.util.RFIDUtil
import com.lib.base.core.BaseApplication
import com.lib.base.entry.Student
import com.lib.base.extend.getStrOrDefault
import com.lib.base.util.ThreadTaskUtil
import com.lib.base.util.log.WriterLocalUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class IcCardType {
    /**
     * Any value other than "IC卡" makes startReaderIcCard read card content through an LKCard
     * instead of the card number.
     */
    private var mCardType: String = "IC卡"
    /**
     * Passed to RFIDUtil.getCardNum to turn the raw card bytes into the card number string.
     */
    internal var mCardFormat: String = "10进制高"
    internal var mIsCreateTemp: Boolean = false
    /**
     * Time in milliseconds of the last posted result; starting at 0 lets the first result pass the
     * two-second check.
     */
    private var mReaderTime: Long = 0
    /**
     * Set when a lookup starts and cleared only in callbackResult or toastError, so reads arriving
     * in between are dropped.
     */
    private var isQuerying: Boolean = false
    private var isStopInput: Boolean = false

    fun initIcCardType(cardType: String, cardFormat: String, isCreateTemp: Boolean) {
        WriterLocalUtils.writeOperation("初始化IC录入方式cardType:[$cardType]，卡号格式cardFormat:[$cardFormat]，是否创建临时：isCreateTemp：[$isCreateTemp]")
        this.mCardType = cardType
        this.mCardFormat = cardFormat
        this.mIsCreateTemp = isCreateTemp

        EventBus.getDefault().register(this)
        //初始化
        if (!RFIDManager.getInstance().isInit) {
            RFIDManager.getInstance().init()
        }
    }

    /**
     * 开始读IC卡
     */
    fun startReaderIcCard() {
        // Clears both flags so a reader that was stopped, or whose last lookup left isQuerying
        // set, accepts reads again.
        isStopInput = false
        isQuerying = false
        LogUtil.writeOperation("开始读卡,读卡方式mCardType:[$mCardType]")
        if (mCardType == "IC卡") {
            RFIDManager.getInstance().startReadCardNo()
        } else {
            val lkCard = LKCard()
            RFIDManager.getInstance().startReadCardContent(lkCard as RFIDCard<CardContent>)
        }
    }

    /**
     * 停止读IC卡
     */
    fun stopReaderIcCard() {
        WriterLocalUtils.writeOperation("停止IC录入方式mCardType:[$mCardType]")
        // RFIDManager is not stopped here; the handlers ignore events while the flag is set, so
        // startReaderIcCard can resume without another init.
        isStopInput = true
    }

    /**
     * 销毁IC卡
     */
    fun destroyReaderIcCard() {
        LogUtil.writeOperation("销毁读卡,读卡方式mCardType:[$mCardType]")
        stopReaderIcCard()
        EventBus.getDefault().unregister(this)
        RFIDManager.getInstance().stop()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "READ_CARD_NO")
    fun onEventRFID(rfid: DataEntity) {
        if (isStopInput) {
            return
        }
        LogUtil.writeOperation("IC卡监听,读卡方式mCardType:[$mCardType]，读取到卡号cardNo:[${rfid.data}]")
        val cardArray = rfid.data
        queryStudentByCardNo(cardArray)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "READ_CARD_CONTENT")
    fun onEventRFContent(mRfidCard: RFIDCard<CardContent>) {
        if (isStopInput) {
            return
        }
        LogUtil.writeOperation("卡内容监听,读卡方式mCardType:[$mCardType]，读取到卡内容cardContent:[${mRfidCard.cardContent}]")
        queryStudentByCardContent(mRfidCard)
    }

    /**
     * 通过IC卡号查询学生信息
     */
    @Synchronized
    private fun queryStudentByCardNo(cardArray: ByteArray) {
        // These returns happen before isQuerying is set, so an empty read does not block the next
        // one.
        if (isQuerying || isStopInput || cardArray.isEmpty()) {
            return
        }
        isQuerying = true
        ThreadTaskUtil.executeByIo({
            val cardNo = RFIDUtil.getCardNum(cardArray, mCardFormat)
            WriterLocalUtils.writeOperation("读取到IC卡号cardNo:[$cardNo]")
            // getStudentByNo tries the number as a card ID, then as an exam number; with no match
            // and temp creation on, a temporary student built from the card number is saved.
            var student = getStudentByNo(cardNo)
            if (student == null && mIsCreateTemp) {
                LogUtil.writeOperation("IC卡号cardNo:[$cardNo],未查询到学生，创建临时学生")
                student = Student.createTempStudent(cardNo)
                UserUtil.saveStuToDb(student)
            }
            if (student != null) {
                LogUtil.writeOperation("IC卡号cardNo:[$cardNo],查询到学生student:[$student]")
            }
            // The found or created student's exam number, or the raw card number when there is no
            // student, is the value handed to callbackResult.
            student?.examNumber ?: cardNo
        }, {
            callbackResult(it)
        }, {
            toastError(it)
        })
    }

    /**
     * 通过卡内容查询
     */
    @Synchronized
    fun queryStudentByCardContent(mRfidCard: RFIDCard<CardContent>) {
        if (isQuerying) {
            return
        }
        // A null content or an invalid sex returns before isQuerying is set, so the next card is
        // still handled.
        val cardContent = mRfidCard.cardContent ?: return
        WriterLocalUtils.writeOperation("读取到卡内容mContent:[$cardContent]")
        if (!UserUtil.isSexValid(cardContent.sex)) {
            WriterLocalUtils.writeOperation("卡内容 性别无效sex:[${cardContent.sex}]")
            ToastUtils.showShort("性别无效")
            return
        }
        isQuerying = true
        ThreadTaskUtil.executeByIo({
            val cardNo = cardContent.examNumber
            var student = getStudentByNo(cardNo)
            // An unknown exam number creates a student from the card's name, sex, grade and class,
            // using "临时" for the grade or class via getStrOrDefault.
            if (student == null) {
                student = Student()
                student.examNumber = cardContent.examNumber
                student.studentName = cardContent.name
                student.sex = cardContent.sex
                student.gradeNumber = cardContent.grade.getStrOrDefault("临时")
                student.className = cardContent.className.getStrOrDefault("临时")
                student.schoolName = BaseApplication.getInstance().getString(R.string.base_all)
                UserUtil.saveStuToDb(student)
                LogUtil.writeOperation("卡内容解析完成，创建临时student = $student")
            } else {
                LogUtil.writeOperation("卡内容解析完成 student = $student")
            }
            student.examNumber
        }, {
            callbackResult(it)
        }, {
            toastError(it)
        })
    }

    /**
     * 根据卡号查询IC卡或内容卡
     */
    internal fun getStudentByNo(cardNo: String): Student? {
        val studentByCardId = UserUtil.getStudentByCardID(cardNo)
        // A card ID match takes precedence over an exam number match for the same string.
        return studentByCardId ?: UserUtil.getStudentByExamNumber(cardNo)
    }

    /**
     * 查询结果回调
     */
    private fun callbackResult(cardNo: String) {
        LogUtil.writeOperation("IC卡和卡内容，识别返回结果cardNo:[$cardNo]")
        val nowMills = TimeUtils.getNowMills()
        // 距上次读卡不足2秒的结果忽略
        if (!isStopInput && nowMills - mReaderTime >= 2000) {
            SoundManager.getSoundPool().pushCard()
            LiveEventBus.get("BUS_INPUT_TYPE_EXAM_NUMBER", String::class.java).post(cardNo)
            mReaderTime = nowMills
            isQuerying = false
        } else {
            isQuerying = false
        }
    }

    /**
     * 提示错误信息
     */
    private fun toastError(msg: String) {
        // isQuerying is cleared on both branches so a failed lookup never blocks later reads.
        if (isStopInput) {
            isQuerying = false
            return
        }
        ToastUtils.showShort(msg)
        isQuerying = false
    }
}
