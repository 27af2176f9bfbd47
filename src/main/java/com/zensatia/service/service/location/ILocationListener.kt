/*
 * Contract for a location backend: configure it with an entry, start it, stop it, destroy it, and
 * read its latest result, with an int status from start.
 */
package com.zensatia.service.service.location

import com.zensatia.service.entry.location.LocationEntry
import com.zensatia.service.entry.location.LocationResult

interface ILocationListener {
    fun initLocation(mEntry:LocationEntry)
    fun startLocation():Int
    fun stopLocation()
    fun destroyLocation()
    fun getLocationResult():LocationResult?
}
