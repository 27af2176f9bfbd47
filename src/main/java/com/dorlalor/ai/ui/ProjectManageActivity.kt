/*
 * Shows the project management screen, whose title bar offers an add-project button and a
 * choose-project button that forward their taps to ProjectManageViewModel. The title bar entry
 * starts with the right button hidden. initView then attaches two title-bar gestures that make
 * both buttons visible together, so these actions stay out of sight until a user makes one of the
 * gestures.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityProjectManageBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.util.setting.SettingUtil.onMultiClickListener
import com.dorlalor.ai.viewmodel.ProjectManageViewModel
import com.lib.base.extend.longClick

class ProjectManageActivity : MyActivity<ActivityProjectManageBinding, ProjectManageViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_project_manage
    }

    override fun initVariableId(): Int {
        return 39
    }

    override fun initView() {
        super.initView()
        // Hidden buttons are revealed by a long press on the title or by repeated taps on the title bar
        binding.libTitleBar.layoutTvTitle.longClick(Handler(Looper.getMainLooper()), 3000L) {
            // Both buttons are revealed together because the add action sits on right and the
            // choose action sits on right4.
            binding.libTitleBar.layoutBtnRight.visibility = View.VISIBLE
            binding.libTitleBar.layoutBtnRight4.visibility = View.VISIBLE
        }
        // This second trigger sets the same two views as the long press, so it does not matter
        // which gesture fires first or whether both fire.
        onMultiClickListener(binding.libTitleBar.root) {
            binding.libTitleBar.layoutBtnRight.visibility = View.VISIBLE
            binding.libTitleBar.layoutBtnRight4.visibility = View.VISIBLE
        }
    }

    override fun initTitleBar(): TitleBarEntry {
        // The callbacks use viewModel?., so a tap made while the view model is null does nothing.
        return TitleBarEntry(
            title = getString(R.string.home_project_manager),
            right = getString(R.string.pro_manage_project_add),
            right4 = getString(R.string.pro_manage_project_choose),
            isRightHide = true,
            leftClickCallback = { onBackPressed() },
            rightClickCallback = { viewModel?.onAddProject() },
            rightClickCallback4 = { viewModel?.onChooseProject() }
        )
    }


}
