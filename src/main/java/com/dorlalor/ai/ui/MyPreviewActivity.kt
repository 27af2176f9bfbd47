/*
 * Wraps the library's image preview so AutoSize scales it against a 640 dp width, and makes its
 * window full screen.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.imageview.preview.ui.PreviewActivity
import me.jessyan.autosize.internal.CustomAdapt

class MyPreviewActivity : PreviewActivity(), CustomAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so full screen is applied once the library has set up the
        // window.
        StatusBarUtils.fullScreen(window)
    }

    override fun getSizeInDp(): Float = 640F

    override fun isBaseOnWidth(): Boolean = true
}
