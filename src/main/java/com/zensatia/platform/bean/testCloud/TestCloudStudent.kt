/*
 * Holds one student's fields as mutable properties and maps them into a StudentInfo through the
 * IStudent contract; most text fields start empty, while sexName, class, card and portrait fields
 * start null.
 */
package com.zensatia.platform.bean.testCloud

import com.zensatia.platform.bean.IStudent
import com.zensatia.platform.bean.StudentInfo

class TestCloudStudent : IStudent {
    var planCode = ""
    var examNumber = ""
    var studentCode = ""
    var studentName = ""
    var sex = ""
    var sexName: String? = null
    var schoolName = ""
    var classesCode: String? = null
    var classesName: String? = null
    var gradeNumber = ""
    var icCard: String? = null
    var identityCard: String? = null
    var portrait: String? = null

    /**
     * 将统考学生对象转换为[StudentInfo]对象
     *
     * @return [StudentInfo]对象
     */
    override fun toStudent(): StudentInfo {
        // Arguments are positional, so their order must match the StudentInfo constructor; sexName
        // is not passed, and four fixed empty strings fill the slots after sex.
        return StudentInfo(
            schoolName, gradeNumber, classesName, classesCode, examNumber, studentCode, planCode,
            studentName, sex, "", "", "", "", icCard, identityCard, portrait
        )
    }
}
