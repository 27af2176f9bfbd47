/*
 * Wraps ARouter navigation so that an empty path is silently ignored. Each overload builds the
 * route and attaches at most one extra: a Bundle under "bundle", or a Boolean or Int under
 * "PARAMS_PARAMS_1".
 */
package com.dorlalor.ai.util

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtils {
    fun navigation(path: String) {
        if (path.isNotEmpty())
            ARouter.getInstance().build(path).navigation()
    }

    fun navigation(path: String, bundle: Bundle) {
        if (path.isNotEmpty())
            ARouter.getInstance().build(path).withBundle("bundle", bundle).navigation()
    }

    /**
     * The Boolean and Int overloads share one extras key, so the target page reads whichever type
     * it expects.
     */
    fun navigation(path: String, param: Boolean) {
        if (path.isNotEmpty())
            ARouter.getInstance().build(path).withBoolean("PARAMS_PARAMS_1", param).navigation()
    }

    fun navigation(path: String, param: Int) {
        if (path.isNotEmpty())
            ARouter.getInstance().build(path).withInt("PARAMS_PARAMS_1", param).navigation()
    }
}
