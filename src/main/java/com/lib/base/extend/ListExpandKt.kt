/*
 * Collection helpers that tolerate null. Most treat a null receiver like an empty one and return
 * an empty list, false, null or an empty string instead of throwing.
 */
package com.lib.base.extend

import com.blankj.utilcode.util.GsonUtils

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !(null == this || this.isEmpty())

fun <T: Any?> Collection<T>?.getListOrNull(): Collection<T>? {
    return this.takeIf { it.isNotNullOrEmpty() }
}

fun <T: Any?> List<T>?.getList(): List<T> {
    // Returns a fresh mutable copy, so edits by the caller leave the source untouched.
    return if (this.isNotNullOrEmpty()) this!!.toMutableList() else arrayListOf()
}

fun <T : Any?> List<T>?.forEachOrNull(action: (T) -> Unit) {
    if (isNotNullOrEmpty()) this!!.forEach { action(it) }
}

fun <T: Any?> Collection<T>.filter(mapper: (T) -> Boolean): List<T> {
    val listData = mutableListOf<T>()
    forEach {
        if (mapper(it)) listData.add(it)
    }
    return listData
}

fun <T: Any?> Collection<T>?.anyMatch(action: (T) -> Boolean): Boolean {
    if (this.isNullOrEmpty()) return false
    this.forEach {
        if (action(it)) return true
    }
    return false
}

/**
 * A null or empty list gives "" rather than "[]"; [1, 2] gives "[1,2]".
 */
fun List<*>?.listToJson(): String = (if (getListOrNull() != null) GsonUtils.toJson(
    getListOrNull()
) else null).getStrNotEmpty()

/**
 * Returns the first match. A null result means either no match or a matching null element.
 */
fun <T: Any?> Collection<T>?.match(action: (T) -> Boolean): T? {
    if (this.isNullOrEmpty()) return null
    this.forEach {
        if (action(it)) return it
    }
    return null
}

/**
 * Same search as match.
 */
fun <T: Any?> Collection<T>?.anyMatchOrNull(action: (T) -> Boolean): T? {
    if (this.isNullOrEmpty()) return null
    this.forEach {
        if (action(it)) return it
    }
    return null
}
