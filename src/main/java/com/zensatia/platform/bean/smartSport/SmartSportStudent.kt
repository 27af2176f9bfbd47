/*
 * Holds a student record with its project list and maps it onto StudentInfo through toStudent.
 */
package com.zensatia.platform.bean.smartSport

import com.zensatia.platform.bean.IStudent
import com.zensatia.platform.bean.StudentInfo

class SmartSportStudent : IStudent {
    var schoolName: String = ""
    var gradeCode: String = ""
    var gradeName: String = ""
    var classesName: String = ""
    var classesCode: String = ""
    var studentName: String = ""
    /**
     * Defaults to "1" rather than an empty string, so an unset sex still passes a value.
     */
    var sex: String = "1"
    var birthday: String? = ""
    var nationName: String? = ""
    var nationCode: String? = ""
    var studentCode: String = ""
    var icCard: String? = ""
    var identityCard: String? = ""
    var portraitUrl: String = ""
    var planCode: String = ""
    /**
     * toStudent never reads this list, so it does not reach StudentInfo.
     */
    var project: List<SmartSportsProject> = ArrayList()

    /**
     * studentCode fills both the fifth and sixth positions; the nullable birthday, nationName,
     * icCard and identityCard pass through unchanged.
     */
    override fun toStudent() = StudentInfo(
            schoolName,
            gradeCode,
            classesName,
            classesCode,
            studentCode,
            studentCode,
            planCode,
            studentName,
            sex,
            birthday,
            "",
            nationName,
            "",
            icCard,
        identityCard,
            portraitUrl
    )
}
