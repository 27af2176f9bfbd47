/*
 * Gives a ConstraintLayout a top-to-bottom gradient background that runs from a chosen color to
 * white. The constructor applies a default color resource, and updateGradientBg can replace it
 * later.
 */
package com.zensatia.service.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.zensatia.service.service.R

/**
 *  自定义ConstraintLayout
 */
class CustomConstraintLayout(
    mContext: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0,
    mDefStyleRes: Int = 0
) : ConstraintLayout(mContext, mAttrs, mDefStyleAttr, mDefStyleRes) {

    /**
     * Passes zero for both the style attribute and the style resource, so no default style
     * applies.
     */
    constructor(mContext: Context, mAttrs: AttributeSet? = null) : this(mContext, mAttrs, 0, 0)

    constructor(mContext: Context) : this(mContext, null)

    init {
        updateGradientBg(R.color.color_3F73ED)
    }

    /**
     *  绘制渐变色[startColor] -> #FFFFFF
     */
    fun updateGradientBg(startColor: Int) {
        // startColor is a color resource ID resolved through ColorUtils; 0 returns early and
        // leaves the current background in place.
        if (startColor == 0) return
        val colors = IntArray(2)
        colors[0] = ColorUtils.getColor(startColor)
        colors[1] = Color.WHITE
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    }

}
