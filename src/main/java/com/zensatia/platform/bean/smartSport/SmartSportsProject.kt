/*
 * Pairs a project name with its code; neither may be null.
 */
package com.zensatia.platform.bean.smartSport

data class SmartSportsProject(
        var name: String,
        var code: String
)
