/*
 * Opens the free team or free scatter selection screen for the project number stored through
 * MMKVUtil. With no stored number, it shows a short unknown-error message and closes.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityChooseBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.viewmodel.ChooseViewModel
import com.lib.base.extend.showShort

/**
 * 自由组队/自由散点
 */
class ChooseActivity : MyActivity<ActivityChooseBinding, ChooseViewModel>() {
    override fun initTitleBar(): TitleBarEntry {
        return TitleBarEntry(false, title = getString(R.string.test_choose_join), leftClickCallback = {
            onBackPressed()
        })
    }

    override fun initView() {
        super.initView()
        // An empty project number means nothing was saved, so the view model is never initialized
        // and the activity finishes right after super.initView.
        val projectNum = MMKVUtil.getProjectNum()
        if (projectNum.isNotEmpty()) {
            viewModel.initUi(projectNum)
        } else {
            showShort(R.string.base_unknown)
            finish()
        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose
    }

    override fun initVariableId(): Int {
        return 9
    }
}
