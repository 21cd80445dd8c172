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
    // Odometer readings are converted from the trip's primary meter to the organisation's distance unit
    val factor = distanceConversionFactor(organisationEntity.distance, primaryMeter)
    // arrOdo stays null when there is no arrival reading. Only the two odometer values are
    // rescaled; tripDistance and avgSpeed are copied unchanged.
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
        tripDistance = tripDistance,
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
