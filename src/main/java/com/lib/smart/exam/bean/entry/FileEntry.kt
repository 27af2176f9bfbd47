/*
 * Holds one file URL, which is nullable but defaults to an empty string when not supplied.
 */
package com.lib.smart.exam.bean.entry

data class FileEntry(
    var fileUrl: String? = ""
)
