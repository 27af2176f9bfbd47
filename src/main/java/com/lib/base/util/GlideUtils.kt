package com.lib.base.util

/**
 * Image-loader set-up step of InitUtilsTask. This build has no Glide (the image binding adapter
 * decodes local files itself), so there is no loader registry to fill.
 */
object GlideUtils {
    @JvmStatic
    fun glideRegistry() {
    }
}
