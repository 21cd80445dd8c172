package ixdavel.andriod.lanteza.core.data.trip.request

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef

/**
 * odoUnit and tripBy must be set on the stored trip, or this throws NullPointerException. The
 * trip's own currency wins; the organisation's is used only when it is null.
 */
fun TripEntityVehicleOrganisationRef.toTripRequest(syncOperation: SyncOperation): TripRequest {
    // Lists are sent as one string joined by ":::", so ids a and b become "a:::b" and an empty
    // list becomes "". Missing numbers default to zero and missing text to "", but arrOdo and
    // coordinates stay null.
    return TripRequest(
        operation = if (syncOperation == SyncOperation.ADD) "create" else "update",
        email = "",
        tripId = entity.tripId,
        userId = entity.userId,
        vehId = entity.vehId,
        avgSpeed = entity.avgSpeed ?: BigDecimal("0.00"),
        depLatitude = entity.depLatitude?.toString(),
        depLongitude = entity.depLongitude?.toString(),
        arrLatitude = entity.arrLatitude?.toString(),
        arrLongitude = entity.arrLongitude?.toString(),
        arrDate = entity.arrDate ?: 0L,
        arrLoc = entity.arrLoc ?: "",
        arrOdo = entity.arrOdo,
        currency = entity.currency ?: organisationEntity.currency,
        depDate = entity.depDate,
        depLoc = entity.depLoc ?: "",
        depOdo = entity.depOdo,
        odoUnit = entity.odoUnit!!,
        tripBy = entity.tripBy!!,
        tripDistance = entity.tripDistance ?: BigDecimal("0.00"),
        tripExpenses = entity.tripExpenses.joinToString(":::"),
        tripFillUps = entity.tripFillUps.joinToString(":::"),
        tripIncome = entity.tripIncome.joinToString(":::"),
        tripTime = entity.tripTime ?: 0L,
        receiptImgName = entity.receiptImgName.joinToString(":::"),
        comments = entity.comments ?: "",
        mAction = entity.mAction,
    )
}
