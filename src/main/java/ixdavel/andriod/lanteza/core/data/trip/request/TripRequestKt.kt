/*
 * Turns a stored trip and its organisation into a TripRequest for sync. Absent optional values
 * become zero, blank or organisation defaults, and lists of linked record IDs are flattened into
 * strings.
 */
package ixdavel.andriod.lanteza.core.data.trip.request

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef

/**
 * The entity's odoUnit and tripBy must be set, because the !! operator throws a
 * NullPointerException when either is null.
 */
fun TripEntityVehicleOrganisationRef.toTripRequest(syncOperation: SyncOperation): TripRequest {
    // Coordinates become strings or stay null, missing dates and trip time become 0L, and a
    // missing speed or distance becomes "0.00". Currency falls back to the organisation's. ID
    // lists are joined with ":::", so ["e1","e2"] becomes "e1:::e2" and an empty list becomes an
    // empty string.
    return TripRequest(
        operation = if (syncOperation == SyncOperation.ADD) "create" else "update",
        email = "",
        insertTripId = entity.tripId,
        insertTripUserId = entity.userId,
        insertTripVehId = entity.vehId,
        insertAvgSpeed = entity.avgSpeed ?: BigDecimal("0.00"),
        insertDepLatitude = entity.depLatitude?.toString(),
        insertDepLongitude = entity.depLongitude?.toString(),
        insertArrLatitude = entity.arrLatitude?.toString(),
        insertArrLongitude = entity.arrLongitude?.toString(),
        insertTripArrDate = entity.arrDate ?: 0L,
        insertTripArrLoc = entity.arrLoc ?: "",
        insertTripArrOdo = entity.arrOdo,
        insertTripCurrency = entity.currency ?: organisationEntity.currency,
        insertTripDepDate = entity.depDate,
        insertTripDepLoc = entity.depLoc ?: "",
        insertTripDepOdo = entity.depOdo,
        insertTripOdoUnit = entity.odoUnit!!,
        insertTripTripBy = entity.tripBy!!,
        insertTripTripDistance = entity.tripDistance ?: BigDecimal("0.00"),
        insertTripTripExpenses = entity.tripExpenses.joinToString(":::"),
        insertTripTripFillups = entity.tripFillUps.joinToString(":::"),
        insertTripTripIncome = entity.tripIncome.joinToString(":::"),
        insertTripTripTime = entity.tripTime ?: 0L,
        insertTripReceiptImageName = entity.receiptImgName.joinToString(":::"),
        insertTripComments = entity.comments ?: "",
        insertTripAction = entity.mAction,
    )
}
