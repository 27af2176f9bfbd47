/*
 * Singleton (Int) -> Unit callback whose invoke ignores the imported count.
 */
package com.dorlalor.ai.viewmodel

/**
 * 导入成功回调，不做处理
 */
internal object ImportExcelSuccessCallback : (Int) -> Unit{
    override fun invoke(count: Int) {

    }
}
