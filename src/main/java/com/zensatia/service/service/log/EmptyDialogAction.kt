/*
 * A private no-op action whose invoke does nothing.
 */
package com.zensatia.service.service.log

private object EmptyDialogAction : () -> Unit {
    override fun invoke() {
        // 不做任何处理
    }
}
