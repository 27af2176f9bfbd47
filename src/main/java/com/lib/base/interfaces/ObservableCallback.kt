/*
 * Gives every ObservableList.OnListChangedCallback method an empty body, so a subclass overrides
 * only the change events it needs and ignores the rest.
 */
package com.lib.base.interfaces

import androidx.databinding.ObservableList

abstract class ObservableCallback<T : ObservableList<*>> : ObservableList.OnListChangedCallback<T>(){
    override fun onChanged(sender: T) {}
    override fun onItemRangeChanged(sender: T, positionStart: Int, itemCount: Int) {}
    override fun onItemRangeInserted(sender: T, positionStart: Int, itemCount: Int) {}
    override fun onItemRangeMoved(sender: T, fromPosition: Int, toPosition: Int, itemCount: Int) {}
    override fun onItemRangeRemoved(sender: T, positionStart: Int, itemCount: Int) {}
}
