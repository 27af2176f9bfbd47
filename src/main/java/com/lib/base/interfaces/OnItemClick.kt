package com.lib.base.interfaces

/**
 * Click on one item of a bound list; passed to item layouts as a binding variable.
 */
fun interface OnItemClick<T> {
    fun onItem(item: T)
}
