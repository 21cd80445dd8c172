package ixdavel.andriod.lanteza.core.data.trip.model

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.multiplyByDistance

/**
 * Builds the stored trip for the given organisation. Currency and odoUnit always come from the
 * organisation, not the trip. Linked expenses, fill-ups and income are kept only as their ids.
 */
fun TripItem.toTripEntity(organisationEntity: OrganisationEntity): TripEntity {
    // Odometer readings and the trip distance are converted from the trip's primary meter to the
    // organisation's distance unit, in which toTripItem and toListItem read them back
    val factor = distanceConversionFactor(organisationEntity.distance, primaryMeter)
    // arrOdo and tripDistance stay null when unset. avgSpeed is copied unchanged, as toTripItem
    // shows it unconverted beside the vehicle's meter.
    return TripEntity(
        tripId = tripId,
        userId = userId,
        vehId = vehId,
        orgId = orgId,
        arrDate = arrDate,
        arrLatitude = arrLatitude,
        arrLoc = arrLoc,
        arrLongitude = arrLongitude,
        arrOdo = arrOdo?.let { multiplyByDistance(it, factor) },
        avgSpeed = avgSpeed,
        comments = comments,
        currency = organisationEntity.currency,
        depDate = depDate,
        depLatitude = depLatitude,
        depLoc = depLoc,
        depLongitude = depLongitude,
        depOdo = multiplyByDistance(depOdo, factor),
        odoUnit = organisationEntity.distance,
        receiptImgName = receiptImgName,
        tripBy = tripBy,
        tripDistance = tripDistance?.let { multiplyByDistance(it, factor) },
        tripExpenses = tripExpenses.map { it.expenseId },
        tripFillUps = tripFillUps.map { it.fillupId },
        tripIncome = tripIncome.map { it.incomeId },
        tripTime = tripTime,
        mAction = mAction,
        syncStatus = syncStatus,
        onGoingTrip = onGoingTrip,
        tripStatus = tripStatus,
    )
}
