/*
 * Prints one query result by looking up the student and project for the item's score, sending them
 * to the printer, and reporting the outcome in a short toast.
 */
package com.dorlalor.ai.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.entity.QueryItem
import com.dorlalor.ai.print.PrintUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.UserUtil

internal class PrintAction(private val item: QueryItem) : () -> Unit {
    override fun invoke() {
        // If no student matches the exam number, nothing is printed and no toast appears.
        val student = UserUtil.getStudentByExamNumber(item.studentAndScore.score.examNumber) ?: return
        val project = ProjectUtil.getProjectByNum(ProjectUtil.getProjectNumByNum(item.studentAndScore.score.projectNum))
        // A missing project is passed on as a null name and a null unit.
        PrintUtil.print(listOf(student), listOf(item.studentAndScore.score), project?.name, project?.unit) { success ->
            if (success) {
                ToastUtils.showShort("发送完成")
            } else {
                ToastUtils.showShort("发送失败")
            }
        }
    }
}
