/*
 * Wraps the library's file selector so AutoSize scales it against a 640 dp width, the same
 * baseline HomeActivity uses.
 */
package com.dorlalor.ai.ui

import com.zlylib.fileselectorlib.ui.FileSelectorActivity
import me.jessyan.autosize.internal.CustomAdapt

class MyFileSelectorActivity : FileSelectorActivity(), CustomAdapt {

    override fun getSizeInDp(): Float = 640F

    override fun isBaseOnWidth(): Boolean = true
}
