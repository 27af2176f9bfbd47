/*
 * Cast and type-check helpers; saveAs throws ClassCastException when the cast fails.
 */
package com.lib.base.extend

inline fun <reified T : Any?> Any.saveAs(): T = this as T

inline fun <reified T : Any?> Any.isEqualType(): Boolean = this is T

fun <T : Any?> Any.saveAsUnChecked(): T = this as T
