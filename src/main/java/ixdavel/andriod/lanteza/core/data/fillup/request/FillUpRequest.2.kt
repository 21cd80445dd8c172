package ixdavel.andriod.lanteza.core.data.fillup.request

import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef

/**
 * Converts a fill-up together with its vehicle and organisation into a sync request.
 */
fun FillupEntityVehicleOrganisationRef.toFillupRequest(syncOperation: SyncOperation): FillUpRequest {
    // Only ADD is sent as "create"; every other SyncOperation is sent as "update".
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        else -> "update"
    }

    val effDistFact: BigDecimal = UnitConversions.distanceFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    val effVolFact: BigDecimal = if (vehicleEntity.primaryMeter == "Hours") {
        UnitConversions.volumeFactor(organisationEntity.consumption, organisationEntity.volume)
    } else {
        // Throws if hourlyConsumption is null on this branch.
        UnitConversions.volumeFactor(organisationEntity.hourlyConsumption!!, organisationEntity.volume)
    }

    val entity: FillUpEntity = entity
    // syncVersion is not passed, so it takes its default. The request has no nullable fields, so
    // missing values become empty strings, octane "0" and coordinates 0, and a null filledBy
    // throws. Receipt names are joined with ":::", so [a.jpg, b.jpg] gives "a.jpg:::b.jpg" and an
    // empty collection gives "". distFact and volFact stay 1, while the effective factors carry
    // the conversion as Doubles.
    return FillUpRequest(
        email = "",
        operation = operation,
        fillupId = entity.fillupId,
        orgId = entity.orgId,
        vehId = entity.vehId,
        userId = entity.userId,
        fillupDate = entity.fillupDate,
        odo = entity.odo,
        odoUnit = entity.odoUnit,
        qty = entity.qty,
        qtyUnit = entity.qtyUnit,
        pFill = entity.pFill,
        mFill = entity.mFill,
        totalCost = entity.totalCost,
        currency = entity.currency ?: "",
        fuelType = entity.fuelType ?: "",
        octane = entity.octane ?: "0",
        fuelBrand = entity.fuelBrand ?: "",
        fillingStation = entity.fillingStation ?: "",
        transactionType = entity.transactionType ?: "",
        cardNumber = entity.cardNumber ?: "",
        operatorUserid = entity.filledBy!!,
        latitude = entity.latitude ?: 0f,
        longitude = entity.longitude ?: 0f,
        receiptImgName = entity.receiptImgName.joinToString(":::"),
        comments = entity.comments ?: "",
        action = entity.mAction,
        source = "mobile",
        distFact = 1,
        effdistfact = effDistFact.toDouble(),
        effvolfact = effVolFact.toDouble(),
        volFact = 1
    )
}
