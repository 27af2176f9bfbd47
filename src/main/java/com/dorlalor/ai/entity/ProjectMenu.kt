/*
 * Plain data holder pairing an icon, name, count and progress value.
 */
package com.dorlalor.ai.entity

/**
 * Only progress is read-only; icon, name and count can be reassigned.
 */
data class ProjectMenu(
    var icon: Int,
    var name: String,
    var count: Long,
    val progress: Int,
)
