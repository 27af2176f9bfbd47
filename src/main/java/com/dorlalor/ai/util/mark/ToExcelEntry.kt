/*
 * Mutable holder pairing a flag, an error message and a Mark list; the flag defaults to true with
 * an empty list.
 */
package com.dorlalor.ai.util.mark

import com.dorlalor.lib_db.entity.Mark

data class ToExcelEntry(var isToExcel: Boolean = true,
                        var toExcelError: String = "",
                        var dataList: List<Mark> = ArrayList()) {


}
