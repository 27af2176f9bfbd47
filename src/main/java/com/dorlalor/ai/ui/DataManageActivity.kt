/*
 * Shows the data management screen with a back-only title bar, and hides a control on it: five
 * clicks on the title bar container call the view model's updateFaceThreshold.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityDatamanageBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.viewmodel.DataManageViewModel

/**
 * 数据管理
 */
class DataManageActivity : MyActivity<ActivityDatamanageBinding, DataManageViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes after super.onCreate because it reads binding.libTitleBar, which has to exist
        // before the listener can be attached.
        updateFaceThreshold()
    }

    /**
     * 点击五次调整人脸阈值
     */
    private fun updateFaceThreshold() {
        // ClickUtils.OnMultiClickListener(5) calls onTriggerClick on the fifth consecutive click;
        // earlier clicks go to onBeforeTriggerClick with the running count, which does nothing
        // here.
        binding.libTitleBar.layoutClContainer.setOnClickListener(object : ClickUtils.OnMultiClickListener(5) {
            override fun onTriggerClick(v: View) {
                viewModel?.updateFaceThreshold()
            }
            override fun onBeforeTriggerClick(v: View?, count: Int) {

            }
        })
    }

    override fun initTitleBar(): TitleBarEntry {
        return TitleBarEntry(false, title = getString(R.string.home_data_manager), leftClickCallback = {
            onBackPressed()
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_datamanage
    }

    override fun initVariableId(): Int {
        return 11
    }
}
