/*
 * Mutable result holder carrying an error flag, a message and nullable data.
 */
package com.dorlalor.ai.extend

data class ExEntry<T>(var isError: Boolean = false, var msg: String = "", var data: T? = null)
