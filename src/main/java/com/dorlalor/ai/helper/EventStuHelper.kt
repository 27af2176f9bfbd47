/*
 * Turns student-identification events from several sources into one identifier, which it passes to
 * mICallback. An embedded ID-card reader reports through readIDCardCallback. RFID, USB ID-card and
 * face results arrive as event-bus messages handled on the main thread. When isVerify is true,
 * handlers look up the local student and may create, save or update a record before calling back.
 * Otherwise they only swap in a stored exam number when one matches. unRegisterEvent clears
 * mICallback, so later events reach no callback.
 */
package com.dorlalor.ai.helper

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.interfaces.ICallback
import com.dorlalor.ai.rfid.DataEntity
import com.dorlalor.ai.rfid.RFIDUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.byyj.entity.IDCardInfo
import com.dorlalor.byyj.listener.DataCallback
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_idcard.IdCardMsg
import com.lib.base.core.BaseApplication
import com.lib.base.entry.Student
import me.goldze.mvvmhabit.core.Constant
import me.goldze.mvvmhabit.utils.StringUtils
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.nio.charset.StandardCharsets

/**
 * mICallback receives the resolved identifier, and isVerify picks between the database-writing
 * path and the lookup-only path.
 */
class EventStuHelper(var mICallback: ICallback<String>? = null, var isVerify: Boolean = true) :
    EventBaseHelper() {

    val readIDCardCallback = object : DataCallback {
        override fun onReadIDCardResult(idCardInfo: IDCardInfo) {
            LogUtils.d("内置身份证模块读取到学生 idCardInfo = $idCardInfo")
            // The work runs inside runOnUiThread, so toasts, database calls and the callback all
            // happen on the main thread.
            ThreadUtils.runOnUiThread {
                if (!UserUtil.isSexValid(idCardInfo.sex)) {
                    ToastUtils.showShort("性别无效")
                    return@runOnUiThread
                }
                // The variable is a var because a temporary student may replace a missing lookup
                // result below.
                var student = UserUtil.getStudentByIdentity(idCardInfo.idCardNo)
                if (isVerify) {
                    if (student == null) {
                        // An unknown identity number stops with a toast unless the
                        // temporary-student setting allows creating and saving a new record.
                        if (!SpUtils.isAllowTemp()) {
                            ToastUtils.showShort("未查询到该学生")
                            return@runOnUiThread
                        } else {
                            student = UserUtil.createTempStudent(idCardInfo)
                            UserUtil.saveStuToDb(student)
                        }
                    } else {
                        // A known student gets localPath rebuilt as Constant.IMG plus "/" plus the
                        // identity number and is updated before the callback fires.
                        student.localPath = Constant.IMG + "/" + student.identityNumber
                        UserUtil.updateStuInfo(student)
                    }
                    LogUtil.writeOperation(
                        "内置身份证模块,解析完成，学生examNumber = ${student.examNumber}，姓名studentName = " +
                                student.studentName
                    )
                    mICallback?.callback(student.examNumber)
                } else {
                    // With no matching student, the callback receives the raw ID number instead of
                    // an exam number.
                    mICallback?.callback(student?.examNumber ?: idCardInfo.idCardNo)
                }
            }
        }

        override fun onReadIDCardError(error: String) {
            LogUtils.d("内置身份证模块 读取IDCard错误 error = $error")
            ThreadUtils.runOnUiThread {
                ToastUtils.showShort(error)
            }
        }

    }


    /**
     * 反注册
     */
    override fun unRegisterEvent() {
        super.unRegisterEvent()
        // Nulling the callback after the base unregister means any event still delivered does
        // nothing.
        mICallback = null
    }


    /**
     * 注册
     */
    override fun registerEvent() {
        super.registerEvent()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onEventRFID(rfid: DataEntity) {
        // The stored card type selects the decode path, and any other value ignores the event.
        val typeCard = SpUtils.getTypeCard()
        if (typeCard == "IC卡") {
            LogUtil.writeOperation("IC卡模块读取到学生 idCardInfo = $rfid")
            val cardNum = RFIDUtil.getCardNum(rfid.data, SpUtils.getCardFormat())
            // An unmatched card is still forwarded, as its raw card number.
            UserUtil.getStudentByCardID(cardNum)?.let {
                mICallback?.callback(it.examNumber)
            } ?: mICallback?.callback(cardNum)
        } else if (typeCard == "卡内容") {
            LogUtils.d("卡内容模块读取到学生 idCardInfo = $rfid")
            try {
                val info = String(rfid.data, StandardCharsets.UTF_8)
                if (info.isNullOrEmpty()) {
                    return
                }
                LogUtils.d("卡内容 info = $info")
                // Content is read as '#'-separated fields after blanks are removed: index 0 is the
                // exam number, 1 the name, 2 the sex, and optional 4 and 5 the grade and class.
                // Index 3 is never read. Fewer than three fields ignores the card, so "1001#Li" is
                // dropped, while "1001#Li#M" gives exam number 1001.
                val fields = StringUtils.replaceBlank(info).split("#")
                if (fields.size < 3) {
                    return
                }
                var examNumber = fields[0]
                if (isVerify) {
                    val fields1 = fields[1]
                    val sex = StringUtils.replaceBlank2(fields[2])
                    // On success msg becomes the stored sex value, and on failure it is shown as
                    // the toast text.
                    UserUtil.isSexValid(sex) { isValid, msg ->
                        if (isValid) {
                            val fields3 = if (fields.size > 4) fields[4] else ""
                            val fields4 = if (fields.size > 5) fields[5] else ""
                            //按卡号在本地数据库查询student，如果查不到，就存一条
                            var student = UserUtil.getStudentByCardID(examNumber)
                            if (student == null) {
                                student = Student()
                                student.examNumber = StringUtils.replaceBlank2(examNumber)
                                student.studentName = StringUtils.replaceBlank2(fields1)
                                student.sex = msg
                                student.gradeNumber = StringUtils.replaceBlank2(fields3)
                                student.className = StringUtils.replaceBlank2(fields4)
                                student.schoolName = BaseApplication.getInstance().getString(R.string.base_all)
                                UserUtil.saveStuToDb(student)
                                LogUtil.writeOperation("卡内容解析完成 student = $student")
                            }
                            mICallback?.callback(examNumber)
                        } else {
                            ToastUtils.showShort(msg)
                        }
                    }
                } else {
                    // The lookup-only path queries the DAO directly and falls back to the card's
                    // exam-number field.
                    val examNum = MyDb.getInstance().studentDao().getStudentByCardID(examNumber)?.examNumber
                    examNumber = examNum ?: examNumber
                    mICallback?.callback(examNumber)
                }
            } catch (ignored: Exception) {
                // Any exception while decoding or handling the content ends with a retry prompt
                // instead of a callback.
                ToastUtils.showShort(
                    BaseApplication.getInstance().getString(R.string.input_get_fail_try_again)
                )
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onEventIDCard(idCard: IdCardMsg) {
        LogUtils.d("USB身份证读取到学生 idCard = $idCard")
        // This follows the same rules as the embedded reader but runs directly, since the
        // subscriber is already on the main thread.
        if (!UserUtil.isSexValid(idCard.sex)) {
            LogUtil.writeOperation("USB身份证 性别无效")
            ToastUtils.showShort("性别无效")
            return
        }
        var student = UserUtil.getStudentByIdentity(idCard.id_num)
        if (isVerify) {
            if (student == null) {
                if (!SpUtils.isAllowTemp()) {
                    LogUtils.d("USB身份证,未查询到该学生")
                    ToastUtils.showShort("未查询到该学生")
                    return
                } else {
                    student = UserUtil.createTempStudent(idCard)
                    UserUtil.saveStuToDb(student)
                    LogUtils.d("USB身份证, 创建临时student = $student")
                }
            } else {
                student.localPath = Constant.IMG + "/" + student.identityNumber
                UserUtil.updateStuInfo(student)
            }
            LogUtil.writeOperation(
                "USB身份证,解析完成，学生examNumber = ${student.examNumber}，姓名studentName = " +
                        student.studentName
            )
            mICallback?.callback(student.examNumber)
        } else {
            mICallback?.callback(student?.examNumber ?: idCard.id_num)
        }
    }

    /**
     * The tag restricts delivery to Student events posted with this same tag.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "FACE_SERIAL_PORT")
    fun onEventFace(student: Student) {
        LogUtil.writeOperation("接收到人脸识别后的学生 学生examNumber = ${student.examNumber}，姓名studentName = ${student.studentName}")
        if (isVerify) {
            // Verify mode saves the received student before forwarding it, and the other mode
            // forwards it unchanged.
            MyDb.getInstance().studentDao().save(student)
        }
        mICallback?.callback(student.examNumber)
    }

}
