/*
 * Integer helpers built on the NUM_ constants; plus and minus wrap silently on overflow.
 */
package com.lib.base.extend

fun Int.equalZero() = this == NUM_ZERO

fun Int.minusOne(): Int = this - NUM_ONE

fun Int.minusTwo(): Int = this - NUM_TWO

fun Int.plusOne(): Int = this + NUM_ONE
