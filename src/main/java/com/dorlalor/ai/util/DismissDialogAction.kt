/*
 * A shared function object that dismisses whichever tips dialog it is invoked with.
 */
package com.dorlalor.ai.util

import com.lib.base.databinding.DialogBaseTipsBinding
import com.lib.base.dialog.BaseContainerDialog

//关闭对话框
object DismissDialogAction  : (BaseContainerDialog<DialogBaseTipsBinding>)->Unit {
    override fun invoke(it: BaseContainerDialog<DialogBaseTipsBinding>) {
        it.dismiss()
    }
}
