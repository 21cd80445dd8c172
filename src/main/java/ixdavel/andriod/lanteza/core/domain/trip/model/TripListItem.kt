/*
 * Holds one row of a trip list as preformatted strings plus vehicle flags. Every field except
 * tripId has a default, and the vehicle fields and syncStatus can be reassigned.
 */
package ixdavel.andriod.lanteza.core.domain.trip.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Omitted fields default to tripStatus 3 and SyncStatus.OdoValidated; toListItem sets both
 * explicitly.
 */
data class TripListItem(
    val tripId: String,
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    val tripDate: String = "",
    val tripBy: String = "",
    val tripDuration: String = "",
    val tripDistance: String = "",
    val departureLocation: String = "",
    val arrivalLocation: String = "",
    val ongoingTrip: Boolean = false,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    val tripStatus: Int = 3
)
