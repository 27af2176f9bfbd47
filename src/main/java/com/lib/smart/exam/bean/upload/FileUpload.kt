/*
 * Pairs a local file with the device id for upload.
 */
package com.lib.smart.exam.bean.upload

import java.io.File

data class FileUpload(
    val file:File,
    var deviceUuid: String
)
