/*
 * Landscape-free container activity used to host fragments opened by class name; it hides the
 * navigation bar, goes full screen before super.onCreate, and scales layouts to 640dp width.
 */
package com.dorlalor.ai.base

import android.os.Bundle

import com.dorlalor.ai.util.ScreenUtils
import com.lib.base.ui.ContainerActivity

import me.jessyan.autosize.internal.CustomAdapt

class MyFragmentActivity: ContainerActivity(),CustomAdapt {
    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenUtils.hideNavigationBar(this)
        ScreenUtils.makeFullScreen(this, true)
        super.onCreate(savedInstanceState)
    }

    override fun getSizeInDp(): Float {
        return 640f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

}
