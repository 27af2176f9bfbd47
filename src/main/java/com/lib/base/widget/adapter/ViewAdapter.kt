/*
 * Data-binding attributes that turn a Boolean into a view's visibility.
 */
package com.lib.base.widget.adapter

import android.view.View

import androidx.databinding.BindingAdapter

object ViewAdapter {

    @BindingAdapter(value = ["isVisible"], requireAll = false)
    @JvmStatic
    fun isVisible(view: View,visibility: Boolean){
        if (visibility){
            view.visibility = View.VISIBLE
        }else{
            // GONE also frees the view's space in the layout.
            view.visibility = View.GONE
        }
    }

    @BindingAdapter(value = ["isVisible2"], requireAll = false)
    @JvmStatic
    fun isVisible2(view: View,visibility: Boolean){
        if (visibility){
            view.visibility = View.VISIBLE
        }else{
            // INVISIBLE hides the view but keeps its space, unlike isVisible.
            view.visibility = View.INVISIBLE
        }
    }
}
