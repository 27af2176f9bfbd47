/*
 * Hosts the mark screen, whose title bar shows a fixed title, a right view taken from
 * MarkViewModel, and a left button that goes back.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityMarkBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.viewmodel.MarkViewModel

class MarkActivity : MyActivity<ActivityMarkBinding, MarkViewModel>() {

    /**
     * Reads viewModel.mTitleRightView, so the view model must exist by the time the base class
     * asks for the title bar.
     */
    override fun initTitleBar(): TitleBarEntry {
        return TitleBarEntry(
            title = getString(R.string.data_manager_mark_normal),
            mRightView = viewModel.mTitleRightView,
            leftClickCallback = {
                onBackPressed()
            })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_mark

    override fun initVariableId(): Int = 31
}
