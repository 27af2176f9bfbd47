/*
 * A factory receives the RecyclerView itself, so grid() can use its context, and setLayoutManager
 * installs whatever the factory creates.
 */
package com.zensatia.service.util.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** 绑定到RecyclerView的布局管理器 */
object LayoutManagers {

    fun interface LayoutManagerFactory {
        fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager
    }

    @JvmStatic
    fun grid(spanCount: Int) = LayoutManagerFactory { GridLayoutManager(it.context, spanCount) }

    @JvmStatic
    fun setLayoutManager(recyclerView: RecyclerView, factory: LayoutManagerFactory) {
        recyclerView.layoutManager = factory.create(recyclerView)
    }
}
