/*
 * Plan code and examining count, both strings that default to empty.
 */
package com.lib.smart.exam.bean.response

data class ExamCountResponse constructor(var planCode: String = "", var examiningCount: String = "")
