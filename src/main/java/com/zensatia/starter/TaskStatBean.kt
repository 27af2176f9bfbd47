/*
 * Mutable holder pairing a count with an optional situation text.
 */
package com.zensatia.starter

class TaskStatBean {
    var count = 0
    var situation: String? = null
}
