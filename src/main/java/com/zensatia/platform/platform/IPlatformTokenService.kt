/*
 * Adds login and student authorization to the platform contract as an abstract class, so a
 * subclass implements these two plus the inherited sync, upload and URL methods, with results
 * delivered through callbacks.
 */
package com.zensatia.platform.platform

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.request.BaseAuthUserRequest
import com.zensatia.platform.request.BaseLoginRequest

abstract class IPlatformTokenService : IPlatformService {

    /**
     * 授权考生
     */
    abstract suspend fun authUser(mRequest: BaseAuthUserRequest, mAuthUserCallback: AuthUserCallback)

    /**
     * 登录
     */
    abstract suspend fun login(request: BaseLoginRequest, loginCallback: LoginCallback)


}
