/*
 * Names two location sources; LocationEntry defaults to TYPE_ANDROID_API.
 */
package com.zensatia.service.entry.location

enum class LocationType {
    TYPE_GEO,
    TYPE_ANDROID_API
}
