/*
 * Wraps the model's UI refresh as a no-argument callback.
 */
package com.dorlalor.ai.viewmodel

internal class RefreshUiAction(private val model: QueryViewModel) : () -> Unit {
    override fun invoke() {
        model.freshUi()
    }
}
