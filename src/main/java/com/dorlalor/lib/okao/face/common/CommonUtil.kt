/*
 * Thin wrappers around CommonV6: they report its version string and create or release the native
 * handle.
 */
package com.dorlalor.lib.okao.face.common

import com.ixdadex.okao.CommonV6
import com.ixdadex.okao.Int

object CommonUtil {

    fun getCommonVersion():String {
        val nMajor = Int()
        val nMinor = Int()
        CommonV6.GetVersion(nMajor, nMinor)
        return "Version：${nMajor.intValue}.${nMinor.intValue}"
    }

   @JvmStatic
   fun createCommonHandle(): CommonV6 = CommonV6.CreateHandle()


    @JvmStatic
    fun deleteCommonHandle(mCommonV6: CommonV6?) = mCommonV6?.DeleteHandle()
}
