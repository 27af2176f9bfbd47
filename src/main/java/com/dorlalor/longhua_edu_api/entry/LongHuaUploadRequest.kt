/*
 * Serves as the top-level upload payload, and Gson writes the student list under test_data.
 */
package com.dorlalor.longhua_edu_api.entry

data class LongHuaUploadRequest(val test_data: List<LongHuaStudentScore>)
