/*
 * Holds one calculation's result, score and level as mutable strings.
 */
package com.dorlalor.ai.entity

data class CalcEntry(
    var result: String,
    var score: String,
    var level: String
)
