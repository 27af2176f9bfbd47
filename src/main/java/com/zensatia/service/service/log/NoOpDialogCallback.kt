/*
 * A shared no-argument callback that does nothing, for dialogs that need a handler.
 */
package com.zensatia.service.service.log

object NoOpDialogCallback : () -> Unit {
    override fun invoke() {

    }
}
