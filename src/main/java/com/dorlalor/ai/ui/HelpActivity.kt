/*
 * Hosts the help screen: it gives the MyActivity base a help title bar whose back button calls
 * onBackPressed, the activity_help layout and the variable id 18.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityHelpBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.viewmodel.HelpViewModel

/**
 * 帮助界面
 */
class HelpActivity : MyActivity<ActivityHelpBinding, HelpViewModel>() {
    override fun initTitleBar(): TitleBarEntry {
        return TitleBarEntry(false, title = getString(R.string.base_help), leftClickCallback = {
            onBackPressed()
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_help
    }

    override fun initVariableId(): Int {
        return 18
    }
}
