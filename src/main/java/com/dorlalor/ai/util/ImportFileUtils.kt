/*
 * Imports students from an Excel file into the database. importExcelFile checks that the path is
 * an existing file, shows a dialog and runs importExcelToList through ThreadTaskUtil. Both the
 * result handler and the error handler dismiss the dialog, show the message and invoke the
 * callback. importExcelToList maps header names to Student fields, parses the rows, validates
 * them, and saves them all only if every row passes. The count it reports is the change in the
 * table's row count.
 */
package com.dorlalor.ai.util

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.lib.base.constant.Constant
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Student
import com.lib.base.util.ThreadTaskUtil

import java.io.File
import java.io.FileInputStream
import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

import com.dorlalor.lib_db.MyDb

object ImportFileUtils {

    @JvmStatic
    fun importExcelFile(mContext: Context, filePath: String, callback: () -> Unit) {
        val file = File(filePath)
        // The callback is not invoked on these early returns.
        if (!file.exists()) {
            ToastUtils.showShort("选择的文件不存在")
            return
        } else if (!file.isFile) {
            ToastUtils.showShort("选择的并非文件")
            return
        }

        val mMiniDialog: MiniDialog = MiniDialog.getMiniDialog(mContext, false)
        mMiniDialog.showDialog("正在解析文件...")
        ThreadTaskUtil.executeBySingleTask(
            {
                // Every outcome comes back as a user-facing message string, because
                // importExcelToList catches its own exceptions.
                importExcelToList(filePath)
            }, { message ->
                mMiniDialog.dismissDialog()
                ToastUtils.showShort(message)
                callback.invoke()
            }) { message ->
            mMiniDialog.dismissDialog()
            ToastUtils.showShort(message)
            callback.invoke()
        }
    }


    private fun importExcelToList(filePath: String): String {
        try {
            val ignoreColumn: Array<String> = arrayOf("学籍号")
            // Each key is an Excel header text and each value is the Student property it fills;
            // LinkedHashMap keeps insertion order.
            val aliasNames: MutableMap<String, String> = LinkedHashMap()
            aliasNames["学校名称"] = "schoolName"
            aliasNames["年级编号"] = "gradeNumber"
            aliasNames["班级编号"] = "classNo"
            aliasNames["班级名称"] = "className"
            aliasNames["学籍号"] = "examNumber"
            aliasNames["民族代码"] = "studentNation"
            aliasNames["姓名"] = "studentName"
            aliasNames["性别"] = "sex"
            aliasNames["出生日期"] = "birthday"
            aliasNames["学生来源"] = "studentFrom"
            aliasNames["身份证号"] = "identityNumber"
            aliasNames["家庭住址"] = "homeAddress"
            aliasNames["卡号"] = "cardid"

            // Only growth in the row count is reported, not the number of parsed rows.
            val countAll = MyDb.getInstance().studentDao().countAll()
            // use closes the stream even when parsing throws; the catch below turns that exception
            // into a message.
            val students: MutableList<Student>? = FileInputStream(File(filePath)).use { inputStream ->
                InputExcelUtil.excelToList(inputStream, Student::class.java, aliasNames, ignoreColumn)
            }
            if (students.isNullOrEmpty()) {
                return "未解析到数据"
            } else {
                // 检查解析数据是否正确
                var errorMessage = ""
                // The checks run in a fixed order and stop at the first failing row, so only one
                // problem is reported. For example, sex "3" fails the 1..2 range check.
                for (student in students) {
                    if (student.sex.isNullOrEmpty() || student.sex.toIntOrNull() !in 1..2) {
                        errorMessage = "性别填写不正确"
                        break
                    } else if (student.schoolName.isNullOrEmpty()) {
                        errorMessage = "请填写学校名称"
                        break
                    } else if (student.gradeNumber.isNullOrEmpty()) {
                        errorMessage = "请填写年级编号"
                        break
                    } else if (student.gradeNumber.toIntOrNull() == null || !Constant.STUDENT_GRADER_NUM.contains(student.gradeNumber)) {
                        errorMessage = "年级编号填写不正确"
                        break
                    } else if (student.className.isNullOrEmpty()) {
                        errorMessage = "请填写班级名称"
                        break
                    }
                }
                // This is all-or-nothing: if any row fails validation, nothing is saved.
                if (errorMessage.isEmpty()) {
                    MyDb.getInstance().studentDao().saveAll(students)
                    val increaseUserCount = MyDb.getInstance().studentDao().countAll() - countAll
                    // For example, 100 rows before and 103 after reports 3 imported; a difference
                    // of 0 or less gives the no-new-people message.
                    return if (increaseUserCount > 0) "成功导入${increaseUserCount}人" else "未解析到新人员"
                } else {
                    return errorMessage
                }
            }
        } catch (e: Exception) {
            // Any exception, whether from reading, parsing or saving, is returned with its message
            // appended.
            return "解析Excel文件异常${e.message}"
        }
    }
}
