/*
 * Shows the password setting screen; the title bar's right save text calls saveInfo on the view
 * model, and the left button goes back.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityPasswordSetBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.viewmodel.PasswordViewModel
import com.xuexiang.xui.utils.KeyboardUtils

class PasswordActivity : MyActivity<ActivityPasswordSetBinding, PasswordViewModel>() {

    override fun initTitleBar(): TitleBarEntry {
        return TitleBarEntry(
            title = getString(R.string.setting_set_pwd),
            right = getString(R.string.base_save),
            leftClickCallback = {
                onBackPressed()
            },
            rightClickCallback = {
                viewModel.saveInfo()
            }
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_password_set

    override fun initVariableId(): Int = 63

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard that the password field may have opened; it runs after
        // super.onDestroy, so the binding must still be readable at that point.
        KeyboardUtils.hideSoftInput(binding.actPwdChangePwd)
    }
}
