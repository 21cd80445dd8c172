/*
 * Builds trip list rows from joined trip records, turning raw numbers and timestamps into display
 * strings. Scheduled trips show their planned date and locations and "-" as distance. Other trips
 * show the converted distance with a unit label. Durations go through formatTime, and missing
 * locations or durations show as "-".
 */
package ixdavel.andriod.lanteza.core.domain.trip.model

import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.distanceUnitLabel
import app.format.UnitConversions.divideByDistance
import app.format.DateTimeUtils.formatDateMedium
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Splits the receiver, measured in timeUnit, into zero-padded parts and omits the day part when it
 * is zero. For example, 90061 seconds gives "01d:01h:01m", and 3660 seconds gives "01h:01m".
 */
fun Long.formatTime(timeUnit: TimeUnit): String {
    val days = timeUnit.toDays(this)
    // The remainders keep only what is left over after the larger units.
    val hours = timeUnit.toHours(this) % 24
    val minutes = timeUnit.toMinutes(this) % 60

    val numberFormat: NumberFormat = DecimalFormat("00")
    return if (days == 0L)
        "${numberFormat.format(hours)}h:${numberFormat.format(minutes)}m"
    else
        "${numberFormat.format(days)}d:${numberFormat.format(hours)}h:${numberFormat.format(minutes)}m"
}

fun TripEntityVehicleOrganisationRef.toListItem(): TripListItem {
    // Scheduled trips show their planned date and locations instead of the recorded ones
    val isScheduled = entity.schedTrip != null && entity.schedTrip == 1 && entity.tripStatus == 1

    val factor = distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    // A null distance counts as 0.00 before it is converted.
    val rawDistance = if (isScheduled) "-" else {
        val d = entity.tripDistance ?: "0.00".toBigDecimal()
        "${divideByDistance(d, factor)} ${distanceUnitLabel(vehicleEntity.primaryMeter)}"
    }

    val vehicleListItem = vehicleEntity.toVehicleListItem()

    // A scheduled trip's date uses schedDepDate when it is positive and falls back to depDate
    // otherwise, and both are multiplied by 1000 before formatting. For recorded trips, a null or
    // empty location becomes "-". For scheduled trips, only a null location does.
    return TripListItem(
        tripId = entity.tripId,
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleListItem.vehActive,
        vehOOS = vehicleListItem.vehOOS,
        tripDate = if (isScheduled) formatDateMedium(entity.schedDepDate!!.let { if (it > 0) it * 1000 else entity.depDate * 1000 }) else formatDateMedium(entity.depDate.times(1000L)),
        tripBy = tripByInfo?.name ?: "Unassigned User",
        tripDuration = entity.tripTime?.formatTime(TimeUnit.SECONDS) ?: "-",
        tripDistance = rawDistance,
        departureLocation = if (isScheduled) (entity.schedDepLoc ?: "-") else entity.depLoc.let { if (it.isNullOrEmpty()) "-" else it },
        arrivalLocation = if (isScheduled) entity.schedArrLoc ?: "-" else entity.arrLoc.let { if (it.isNullOrEmpty()) "-" else it },
        ongoingTrip = entity.onGoingTrip,
        syncStatus = entity.syncStatus,
        tripStatus = entity.tripStatus
    )
}

/**
 * Converts each record with toListItem, keeping the input order.
 */
fun List<TripEntityVehicleOrganisationRef>.toListItems(): List<TripListItem> {
    return this.map { it.toListItem() }
}
