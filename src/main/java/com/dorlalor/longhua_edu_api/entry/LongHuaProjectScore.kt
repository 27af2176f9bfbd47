/*
 * Holds one measured test item for a student, which Gson serializes for upload.
 */
package com.dorlalor.longhua_edu_api.entry

data class LongHuaProjectScore(
    val mac: String,
    val testItemCode: String,
    val test_time: Long,
    val value: String,
)
