/*
 * One page of student records with page number, page size and total.
 */
package com.lib.smart.exam.bean.response

import com.lib.smart.exam.bean.entry.StudentEntry

data class StudentInfoResponse(
    var records: List<StudentEntry>?,
    var pageNum: Int,
    var pageSize: Int,
    var total: Int
)
