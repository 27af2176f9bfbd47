/*
 * Holds a title bar's state for data binding: text labels, icon resource ids, observable values
 * that bound views can watch, and click callbacks. Clicks reach onClick, which picks a callback by
 * the clicked view's id. getDrawable turns a resource id into a drawable with bounds already set.
 * The addView binding adapter puts a supplied view into a frame.
 */
package com.dorlalor.ai.entity

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dorlalor.ai.R
import com.xuexiang.xui.utils.ResUtils

data class TitleBarEntry constructor (

    var isShowBack: Boolean = true,
     var title: String = "",
     var left: String = "返回",
     var right: String = "",
     var right4: String = "",
    var isRightHide: Boolean = false,
    var isShowBackIcon: Boolean = true,
     var backIcon: Int = R.drawable.data_ic_back,
     var right2: String = "",
     var rightIcon: Int = 0,
    var rightIcon2: ObservableInt = ObservableInt(0),
     var right3: ObservableField<String> = ObservableField(),
    var mRightView: ObservableField<View> = ObservableField(),

    var leftClickCallback: (() -> Unit)? = null,
    var titleClickCallback: (() -> Unit)? = null,
    var rightClickCallback: (() -> Unit)? = null,
    var rightClickCallback2: (() -> Unit)? = null,
    var rightClickCallback3: (() -> Unit)? = null,
    var rightClickCallback4: (() -> Unit)? = null
) {

    companion object {
        /**
         * Shows the given view in the frame, or hides the frame when there is none
         */
        @BindingAdapter(value = ["addView"], requireAll = true)
        @JvmStatic
        fun addRightView(mFrame: FrameLayout, mView: View?) {
            // Visibility is set before the null check, so a null view hides the frame but leaves
            // its old children in place.
            mFrame.isVisible = mView != null
            mView?.let {
                mFrame.run {
                    // Clearing first keeps only the latest supplied view in the frame.
                    removeAllViews()
                    this.addView(mView)
                }
            }
        }
    }

    /**
     * 点击事件
     */
    fun onClick(view: View) {
        // Ids not listed here do nothing, and a null callback is skipped.
        when(view.id) {
            R.id.layout_tv_back -> leftClickCallback?.invoke()
            R.id.layout_tv_title -> titleClickCallback?.invoke()
            R.id.layout_btn_right -> rightClickCallback?.invoke()
            R.id.layout_btn_right2 -> rightClickCallback2?.invoke()
            R.id.layout_btn_right3 -> rightClickCallback3?.invoke()
            R.id.layout_btn_right4 -> rightClickCallback4?.invoke()
        }
    }

    /**
     * 根据id 获取图片
     * @return 图片
     */
     fun getDrawable(res: Int):  Drawable?  {
        // A zero id, the default for rightIcon and rightIcon2, or a negative id returns null
        // without a lookup.
        if (res > 0) {
            val drawable = ResUtils.getDrawable(res)
            // A new drawable's bounds are empty, so they are set to its intrinsic width and
            // height.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable
        }
        return null
    }
}
