/*
 * Reads four display settings from SPUtils preferences, where each is stored as a string and
 * converted to an Int. Each getter falls back to a default when the converted value is zero or
 * negative, and writes that default back so later reads find a valid entry. The three size getters
 * default to 16 and the line count defaults to 10.
 */
package com.dorlalor.lib_display.util

import com.lib.base.extend.toIntOrDefault
import me.goldze.mvvmhabit.utils.SPUtils

object DisplaySpUtils {
    @JvmStatic
    fun getTitleSize(): Int {
        // When the conversion yields 0, for example from a stored "0", the check below replaces it
        // with 16 and saves it.
        var titleSize = SPUtils.getInstance().getString("SCREEN_\u6807\u9898\u5b57\u4f53\u5927\u5c0f", "16").toIntOrDefault(0)
        if (titleSize <= 0) {
            titleSize = 16
            // The value is written back as a string so that it matches the getString read above.
            SPUtils.getInstance().put("SCREEN_\u6807\u9898\u5b57\u4f53\u5927\u5c0f", titleSize.toString())
        }
        return titleSize
    }

    @JvmStatic
    fun getHeadSize(): Int {
        var headSize = SPUtils.getInstance().getString("SCREEN_\u8868\u5934\u5b57\u4f53\u5927\u5c0f", "16").toIntOrDefault(0)
        if (headSize <= 0) {
            headSize = 16
            SPUtils.getInstance().put("SCREEN_\u8868\u5934\u5b57\u4f53\u5927\u5c0f", headSize.toString())
        }
        return headSize
    }

    @JvmStatic
    fun getContentSize(): Int {
        var contentSize = SPUtils.getInstance().getString("SCREEN_\u5185\u5bb9\u5b57\u4f53\u5927\u5c0f", "16").toIntOrDefault(0)
        if (contentSize <= 0) {
            contentSize = 16
            SPUtils.getInstance().put("SCREEN_\u5185\u5bb9\u5b57\u4f53\u5927\u5c0f", contentSize.toString())
        }
        return contentSize
    }

    @JvmStatic
    fun getContentLines(): Int {
        // This follows the same steps as the size getters, but with a default of 10, so any value
        // that converts to zero or less becomes 10 and is saved.
        var contentLines = SPUtils.getInstance().getString("SCREEN_\u5185\u5bb9\u884c\u6570", "10").toIntOrDefault(0)
        if (contentLines <= 0) {
            contentLines = 10
            SPUtils.getInstance().put("SCREEN_\u5185\u5bb9\u884c\u6570", contentLines.toString())
        }
        return contentLines
    }
}
