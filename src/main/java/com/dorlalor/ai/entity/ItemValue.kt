/*
 * Represents a selectable list item exposed through the spinner key/value interface, with
 * observable checked and test flags.
 */
package com.dorlalor.ai.entity

import androidx.databinding.ObservableBoolean
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.R
import com.lib.base.entry.Student
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue

data class ItemValue(
    var name: String,
    var position: Int
) : IKeyAndValue {
    val checked = ObservableBoolean(false)
    val isTest  =   ObservableBoolean(false)
    var stuNum = ""
    /**
     * Formats name from test_stu_test_info with studentName and sexStr, and takes stuNum from
     * examNumber.
     */
    constructor(student: Student, position: Int, mIsTest: Boolean) :this("", position){
        checked.set(false)
        isTest.set(mIsTest)
        name = Utils.getApp().getString(R.string.test_stu_test_info, student.studentName, student.sexStr)
        stuNum = student.examNumber
    }

    override fun getKey(): String {
        return name
    }

    /**
     * Gives position as decimal text, so position 3 yields "3".
     */
    override fun getValue(): String {
        return position.toString()
    }
}
