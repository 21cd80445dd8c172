/*
 * Maps a trip record joined with its vehicle and organisation into a TripItem detail model,
 * attaching the fill-up, expense and income lists the caller has already loaded. Odometer and
 * distance values are divided by one factor, derived from the organisation's distance setting and
 * the vehicle's primary meter, and each converted number also gets a display string. Missing text
 * fields become empty strings, and missing scheduling numbers become zero.
 */
package ixdavel.andriod.lanteza.core.domain.trip.model

import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.divideByDistance
import app.format.DateTimeUtils.toStringOrEmpty
import app.format.DateTimeUtils.formatDuration
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpTripListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import java.util.concurrent.TimeUnit

fun TripEntityVehicleOrganisationRef.toTripItem(
    tripFillUps: List<FillUpTripListItem>,
    tripExpenses: List<ExpenseItem>,
    tripIncome: List<IncomeItem>
): TripItem {
    // The factor is computed once so that both odometers and the trip distance are converted with
    // the same value.
    val factor = distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    // arrOdo and tripDistance stay null when the entity has none, for example on a trip with no
    // recorded arrival. depOdo is non-null and is always converted.
    val convArrOdo = entity.arrOdo?.let { divideByDistance(it, factor) }
    val convDepOdo = divideByDistance(entity.depOdo, factor)
    val convTripDistance = entity.tripDistance?.let { divideByDistance(it, factor) }

    // When only the tripBy id is known, tripByInfo becomes a placeholder user named "Unassigned
    // User". It is null only when both are null. A null tripTime is shown as "0h 00m".
    // schedDepDate is multiplied by 1000, so a missing value becomes 0, while depDate and arrDate
    // are copied unscaled.
    return TripItem(
        tripId = entity.tripId,
        userId = entity.userId,
        vehId = entity.vehId,
        orgId = entity.orgId,
        arrDate = entity.arrDate,
        arrLatitude = entity.arrLatitude,
        arrLoc = entity.arrLoc ?: "",
        arrLongitude = entity.arrLongitude,
        arrOdo = convArrOdo,
        arrOdoDisp = toStringOrEmpty(convArrOdo),
        avgSpeed = entity.avgSpeed,
        avgSpeedDisp = toStringOrEmpty(entity.avgSpeed),
        comments = entity.comments,
        currency = entity.currency ?: "",
        depDate = entity.depDate,
        depLatitude = entity.depLatitude,
        depLoc = entity.depLoc ?: "",
        depLongitude = entity.depLongitude,
        depOdo = convDepOdo,
        depOdoDisp = toStringOrEmpty(convDepOdo),
        odoUnit = entity.odoUnit,
        primaryMeter = vehicleEntity.primaryMeter,
        receiptImgName = entity.receiptImgName,
        tripBy = entity.tripBy,
        tripByInfo = tripByInfo?.toUserListItem() ?: entity.tripBy?.let { UserListItem(it, "Unassigned User") },
        tripDistance = convTripDistance,
        tripDistanceDisp = toStringOrEmpty(convTripDistance),
        tripFillUps = tripFillUps,
        tripExpenses = tripExpenses,
        tripIncome = tripIncome,
        tripTime = entity.tripTime,
        formattedTripTime = entity.tripTime?.let { formatDuration(it, TimeUnit.SECONDS) } ?: "0h 00m",
        mAction = entity.mAction,
        syncStatus = entity.syncStatus,
        onGoingTrip = entity.onGoingTrip,
        tripStatus = entity.tripStatus,

        schedTrip = entity.schedTrip ?: 0,
        schedDepDate = (entity.schedDepDate ?: 0L) * 1000,
        schedDepLoc = entity.schedDepLoc ?: "",
        schedArrLoc = entity.schedArrLoc ?: "",
        schedComments = entity.schedComments,
        schedNoti1 = entity.schedNoti1 ?: 0,
        schedNoti2 = entity.schedNoti2 ?: 0
    )
}
