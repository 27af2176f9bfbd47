package com.zensatia.platform.callback

/**
 * @Description 更新信息监听
 */
interface UpdateBaseUrlListener {
    /**
     * 更新完成信息
     * @param isSuccess 是否更新成功
     * @param errorMessage 错误信息，如果更新成功，无需填写
     */
    fun onResult(isSuccess: Boolean,errorMessage: String?)
}
