/*
 * Fills ReportActivity.mBundle from the Bundle stored under the intent's "bundle" extra when
 * ARouter injects the activity.
 */
package com.dorlalor.ai.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle

class `ReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ReportActivity = target as ReportActivity
        // 获取 bundle参数
        substitute.getIntent().getParcelableExtra<Bundle>("bundle")?.let { substitute.mBundle = it }
    }
}
