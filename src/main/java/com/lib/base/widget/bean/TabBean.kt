/*
 * Holds the observable state of one tab for data binding: selection, title, subtitle and a status
 * code of 100 (normal), 101 (testing) or 102 (finished). The two binding adapters read those
 * observables, setting a SuperTextView's fill colour from the status and a TextView's bold or
 * regular typeface from the selection. getTitleColor and getTitleStyle return the same mappings as
 * plain values for bindings that need a colour int or a style string.
 */
package com.lib.base.widget.bean

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.ColorUtils
import com.coorchice.library.SuperTextView
import com.lib.base.R

data class TabBean(
    var isSelected: ObservableBoolean = ObservableBoolean(false),
    var title: ObservableField<String> = ObservableField(""),
    var sub: ObservableField<String> = ObservableField(""),
    var statue: ObservableInt = ObservableInt(TAB_STATUE_NORMAL)                //100 正常   101 测试中     102 测试完毕
) {
    companion object{
        const val TAB_STATUE_NORMAL:Int = 100
        const val TAB_STATUE_TESTING:Int = 101
        const val TAB_STATUE_FINISH:Int = 102

        @BindingAdapter("tab_statue")
        @JvmStatic
        fun setStvSolid(mStv: SuperTextView, mStatue: ObservableInt) {
            // Any status other than 100 or 101, including 102 or an unknown code, falls through to
            // the third colour.
            when (mStatue.get()) {
                TAB_STATUE_NORMAL -> mStv.setSolid(ColorUtils.getColor(R.color.color_212744))
                TAB_STATUE_TESTING -> mStv.setSolid(ColorUtils.getColor(R.color.color_theme))
                else -> mStv.setSolid(ColorUtils.getColor(R.color.color_F15C58))
            }
        }

        @BindingAdapter("tab_style")
        @JvmStatic
        fun setStvStyle(mStv: TextView, isSelected: ObservableBoolean) {
            if (isSelected.get()){
                mStv.typeface = Typeface.DEFAULT_BOLD
            }else{
                mStv.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Takes the status as an argument instead of reading statue, so a caller can pass any code; it
     * maps colours the same way setStvSolid does.
     */
    fun getTitleColor(statue:Int):Int {
        return when(statue){
            TAB_STATUE_NORMAL -> ColorUtils.getColor(R.color.color_212744)
            TAB_STATUE_TESTING -> ColorUtils.getColor(R.color.color_theme)
            else -> ColorUtils.getColor(R.color.color_F15C58)
        }
    }

    fun getTitleStyle():String {
        return if (isSelected.get()){
            "bold"
        }else{
            "normal"
        }
    }
}
