/*
 * Welcome-screen view model that adds nothing to BaseViewModel.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel

class WelcomeViewModel(mApp: Application) : BaseViewModel<BaseModel> (mApp) {
}
