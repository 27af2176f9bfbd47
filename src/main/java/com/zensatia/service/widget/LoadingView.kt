package com.zensatia.service.widget

import android.content.Context
import android.util.AttributeSet
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView

/**
 * 加载中转圈：start() 转动，stop() 停止
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MiniLoadingView(context, attrs)
