/*
 * Wraps a single nullable integer state that defaults to zero.
 */
package com.zensatia.service.entry.hardware

data class StateEntry(
    var state: Int? = 0
)
