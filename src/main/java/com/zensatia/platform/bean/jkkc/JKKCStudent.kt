/*
 * Holds one student's fields and turns them into a StudentInfo by position through the IStudent
 * override toStudent.
 */
package com.zensatia.platform.bean.jkkc

import com.zensatia.platform.bean.IStudent
import com.zensatia.platform.bean.StudentInfo

class JKKCStudent : IStudent {
    var icNumber: String? = ""
    var sex: String = ""
    var className: String = ""
    var examNumber: String = ""
    var gradeNumber: String = ""
    var identityNumber: String = ""
    var studentName: String = ""
    var classNo: String? = ""
    var planId: String = ""
    var schoolName: String = ""
    var studentPhoto: String = ""


    /**
     * Arguments are positional, so their order matters; the sixth slot and the four slots after
     * sex get empty strings.
     */
    override fun toStudent(): StudentInfo {
        return StudentInfo(
            schoolName,
            gradeNumber,
            className,
            classNo, examNumber, "",
            planId,
            studentName,
            sex,
            "",
            "",
            "",
            "",
            icNumber,
            identityNumber, studentPhoto
        )
    }
}
