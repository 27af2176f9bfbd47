/*
 * Pairs a directory's name and path with an observable checked flag for data binding.
 */
package com.zensatia.service.entry.log

import androidx.databinding.ObservableBoolean

data class AppDirEntry(
    var dirName: String = "",
    var dirPath: String = "",
    var isChecked: ObservableBoolean = ObservableBoolean(false)
)
