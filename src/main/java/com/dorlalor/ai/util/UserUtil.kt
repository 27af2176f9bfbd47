/*
 * Tracks which students are in the current test groups and wraps the student table of MyDb.
 * addTestGroup puts a list of students into the lowest free group slot from 1 to 4 in testGroup
 * and records each member's exam number in tested, which isStudentAdded then checks. clearTestUser
 * empties both. Lookups run on the caller's thread, while most writes and the count are launched
 * on a new IO coroutine scope. boyQs and girlQs stay at "-1" until a non-empty value is set.
 */
package com.dorlalor.ai.util

import android.util.SparseArray
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.lib_db.MyDb
import com.dorlalor.byyj.entity.IDCardInfo
import com.dorlalor.lib_idcard.IdCardMsg
import com.lib.base.entry.Student
import com.lib.base.extend.getFileOrNullByPath
import com.lib.base.extend.getStrOrNull
import com.lib.base.extend.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserUtil {
    private const val INIT_QS = "-1"

    // 分组测试的学生，按组号存放
    private val testGroup = SparseArray<List<Student>>()

    @JvmStatic
    fun addTestGroup(group: List<Student>, callback: (Boolean, Int) -> Unit) {
        // When all four slots are taken, getNextGroupNum returns 0, so the range check fails and
        // the callback gets (false, 0). For example, with groups 1 and 3 present, the new group
        // goes into slot 2.
        val nextGroupNum: Int = getNextGroupNum()
        // An empty list is rejected even when a slot is free, and the callback still reports the
        // free slot number.
        if (nextGroupNum in 1..4 && group.isNotEmpty() && testGroup.indexOfKey(nextGroupNum) < 0
        ) {
            testGroup.put(nextGroupNum, group)
            // 将已经添加进测试组的学生添加到无法重复的组
            group.forEach {
                tested.add(it.getExamNumber())
            }
            callback(true, nextGroupNum)
            return
        }
        callback(false, nextGroupNum)
    }

    @JvmStatic
    fun removeTestGroup(num: Int) {
        // Only frees the slot; the members' exam numbers stay in tested until removeTestNum or
        // clearTestUser removes them.
        testGroup.remove(num)
    }

    @JvmStatic
    fun getNextGroupNum(): Int {
        // Scans in ascending order, so a slot freed by removeTestGroup is reused before any higher
        // slot.
        for (i in 1..4) {
            if (testGroup.indexOfKey(i) < 0) {
                return i
            }
        }
        return 0
    }

    @JvmStatic
    fun getTestGroupSize(): Int {
        return testGroup.size()
    }

    @JvmStatic
    fun getStuByLikeExam(likeExam: String): Student? {
        var stu: Student?
        stu = getStudentByExamNumber(likeExam)
        if (stu == null) {
            if (likeExam.getStrOrNull() != null) {
                if (SpUtils.getIsLikeSearch()
                ) stu = MyDb.getInstance().studentDao().getStudentByID(likeExam)
            }
        }
        return stu
    }

    @JvmStatic
    fun getStudentByCardID(mRfid: String): Student? {
        return if (mRfid.getStrOrNull() != null) {
            MyDb.getInstance().studentDao().getStudentByCardID(mRfid)
        } else {
            null
        }
    }

    @JvmStatic
    fun getStudentByIdentity(identityId: String): Student? {
        return if (identityId.getStrOrNull() != null) {
            MyDb.getInstance().studentDao().getStudentByIdentity(identityId)
        } else {
            null
        }
    }

    @JvmStatic
    fun getStudentByExamNumber(examNumber: String): Student? {
        return if (examNumber.getStrOrNull() != null) {
            MyDb.getInstance().studentDao().getStudentByExamNumber(examNumber)
        } else {
            null
        }
    }

    @JvmStatic
    fun saveStuToDb(student: Student) {
        // Each call builds its own scope, and cancel() ends that scope's job once the save
        // returns. The caller is not told when the write finishes.
        CoroutineScope(Dispatchers.IO).launch {
            MyDb.getInstance().studentDao().save(student)
            cancel()
        }
    }

    @JvmStatic
    fun updateStuInfo(student: Student) {
        CoroutineScope(Dispatchers.IO).launch {
            // The sex change is logged before the update, and the toast is shown on the main
            // thread only after the update returns.
            LogUtil.writeOperation(
                "切换性别：examNumber = " + student.getExamNumber() + ", newSex = " + student.getSexStr() + ", studentName = " + student.getStudentName()
            )
            MyDb.getInstance().studentDao().update(student)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("切换完成")
            }
            cancel()
        }
    }

    @JvmStatic
    fun clearStudentAvatarPath() {
        CoroutineScope(Dispatchers.IO).launch {
            // The query object from QueryHelper is handed straight to the DAO, and this call, like
            // the other launched writes, does not report back to the caller.
            MyDb.getInstance().studentDao().clearStudentAvatarPath(QueryHelper.clearStudentAvatarPath())
            cancel()
        }
    }


    // 检测是否被禁止添加的管理
    private val tested: MutableSet<String> = mutableSetOf()

    fun isStudentAdded(stuNum: String): Boolean {
        return tested.contains(stuNum)
    }

    @JvmStatic
    fun addTestNum(stuNum: String) {
        tested.add(stuNum)
    }

    @JvmStatic
    fun removeTestNum(stuNum: String) {
        if (tested.contains(stuNum)) {
            tested.remove(stuNum)
        }
    }

    @JvmStatic
    fun getTestGroupInfo(tag: Int): List<Student> {
        // A tag with no group yields a fresh empty list rather than null.
        return testGroup.get(tag) ?: mutableListOf()
    }

    // 性别必须匹配
    @JvmStatic
    fun isSexValid(sex: String?, callback: (valid: Boolean, sex: String) -> Unit) {
        // Normalizes either form to a code: "男" or "1" gives "1", "女" or "2" gives "2". Any other
        // value, null included, yields false, with the error text passed in place of a code.
        when (sex) {
            "男", "1" -> {
                callback(true, "1")
            }
            "女", "2" -> {
                callback(true, "2")
            }
            else -> {
                callback(false, "性别无效")
            }
        }
    }

    @JvmStatic
    fun isSexValid(sex: String?): Boolean {
        // Accepts both the Chinese words and the codes, while isSexValid2 accepts only "1" and
        // "2".
        return "男" == sex || "1" == sex || "女" == sex || "2" == sex
    }

    @JvmStatic
    fun isSexValid2(sex: String?): Boolean {
        return "1" == sex || "2" == sex
    }

    @JvmStatic
    fun createTempStudent(exam: String): Student {
        val student = Student()
        // Every placeholder field is marked "临时", the name is "临时" followed by the exam number,
        // and sex defaults to "1".
        student.examNumber = exam
        student.schoolName = "临时"
        student.gradeNumber = "临时"
        student.className = "临时"
        student.studentName = "临时$exam"
        student.sex = "1"
        return student
    }

    /** 身份证模块读到的人建临时学生：考号、身份证号都用身份证号 */
    @JvmStatic
    fun createTempStudent(info: IDCardInfo): Student =
        createTempStudent(info.idCardNo, info.name, info.sex, info.birthday)

    /** USB 身份证读卡器读到的人建临时学生 */
    @JvmStatic
    fun createTempStudent(msg: IdCardMsg): Student =
        createTempStudent(msg.id_num, msg.name, msg.sex, "${msg.birth_year}${msg.birth_month}${msg.birth_day}")

    /**
     * The ID number serves as both exam number and identity number. Sex changes to "2" only for
     * "女" or "2", so any other value keeps the default "1". For an IdCardMsg the birthday is year,
     * month and day joined with no separator.
     */
    private fun createTempStudent(idNum: String, name: String?, sex: String?, birthday: String?): Student {
        val student = createTempStudent(idNum)
        student.identityNumber = idNum
        student.studentName = name
        if (sex == "女" || sex == "2") student.sex = "2"
        student.birthday = birthday
        return student
    }

    // 状态改变
    var boyQs = INIT_QS
        private set
    var girlQs = INIT_QS
        private set
    /**
     * Becomes true once a setter has stored any value other than "-1".
     */
    val isUpdateBoyQs: Boolean
        get() = boyQs != INIT_QS

    val isUpdateGirlQs: Boolean
        get() = girlQs != INIT_QS

    @JvmStatic
    fun setUpdateBoyQs(boyQs: String?) {
        // Null or empty input is ignored, so the previous value stays in place.
        if (!boyQs.isNullOrEmpty() && this.boyQs != boyQs) {
            this.boyQs = boyQs
        }
    }

    @JvmStatic
    fun setUpdateGirlQs(girlQs: String?) {
        if (!girlQs.isNullOrEmpty() && this.girlQs != girlQs) {
            this.girlQs = girlQs
        }
    }

    @JvmStatic
    fun clearBoyAndGirlQs() {
        boyQs = INIT_QS
        girlQs = INIT_QS
    }

    @JvmStatic
    fun clearTestUser() {
        tested.clear()
        testGroup.clear()
    }

    @JvmStatic
    fun getUserAvatar(localPath: String?, photoUrl: String?): String {
        // A local path wins only when getFileOrNullByPath finds a file there. Otherwise a
        // non-empty URL is used, and an empty string when neither applies.
        if (localPath != null && localPath.getFileOrNullByPath() != null) {
            return localPath
        }

        if (photoUrl != null) {
            if (photoUrl.isNotNullOrEmpty()) {
                return photoUrl
            }
        }

        return ""
    }

    @JvmStatic
    fun getNoRegisterFaceList(): List<String> {
        // Runs on the caller's thread with no coroutine, as getStudentByFace does.
        return MyDb.getInstance().studentDao().getNoRegisterFaceList()
    }

    @JvmStatic
    fun setFaceByExamId(examNumber: String, faceId: Int, albumIndex: Int, localPath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            MyDb.getInstance().studentDao().setFaceByExamId(examNumber, faceId, albumIndex, localPath)
            cancel()
        }
    }

    @JvmStatic
    fun clearFace() {
        CoroutineScope(Dispatchers.IO).launch {
            MyDb.getInstance().studentDao().clearFace()
            cancel()
        }
    }

    @JvmStatic
    fun getStudentByFace(faceId: Int, albumIndex: Int): Student? {
        return MyDb.getInstance().studentDao().getStudentByFace(faceId, albumIndex)
    }

    @JvmStatic
    fun getStudentCount(mCallback: (Int) -> Unit) {
        // The count is read on the IO dispatcher and delivered on the main thread, so the callback
        // may update the UI directly.
        CoroutineScope(Dispatchers.IO).launch {
            val countAll: Int = MyDb.getInstance().studentDao().countAll()
            withContext(Dispatchers.Main) {
                mCallback(countAll)
            }
            cancel()
        }
    }
}
