/*
 * Holds one page of synced records of type E; records starts null, total zero.
 */
package com.zensatia.platform.response.jkkc

/**
 *  同步学生-响应结果
 */
class JKKCSyncStudentResult<E> {
    var records: List<E>? = null
    var total: Int = 0
}
