/*
 * Wraps a CommonDialog as a no-argument function that dismisses it when invoked.
 */
package com.zensatia.service.service.log

import com.zensatia.service.dialog.CommonDialog

class DismissProgressDialogAction(val dialog: CommonDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
