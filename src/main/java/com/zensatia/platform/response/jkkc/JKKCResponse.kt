/*
 * Adds a students list and a data string to the base wrapper, both null when absent.
 */
package com.zensatia.platform.response.jkkc

import com.zensatia.platform.bean.jkkc.JKKCStudent

/**
 * 同步学生返回：分页学生在result.records（或students），data为头像地址前缀
 */
class JKKCResponse : JKKCBaseResponse<JKKCSyncStudentResult<JKKCStudent>>() {
    var students: List<JKKCStudent>? = null
    var data: String? = null
}
