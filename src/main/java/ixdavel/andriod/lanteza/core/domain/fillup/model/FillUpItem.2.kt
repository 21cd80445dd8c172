package ixdavel.andriod.lanteza.core.domain.fillup.model

import app.format.UnitConversions
import util.isZeroValue
import util.toArrayList
import util.toStringOrEmpty
import java.math.BigDecimal
import java.math.RoundingMode
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

/**
 * Zero with scale 3, so it prints as "0.000" wherever a missing or zero amount is shown.
 */
val BIG_DECIMAL_3 = BigDecimal("0.000")
val BIG_DECIMAL_2 = BigDecimal("0.00")

/**
 * Display-ready item: each numeric field also has a string copy.
 */
fun FillupEntityVehicleOrganisationRef.toFillUpItem(): FillUpItem {
    // The stored odometer is divided by the factor between the organisation's distance unit and
    // the vehicle's primary meter.
    val odo = UnitConversions.divideByDistance(entity.odo,UnitConversions.distanceConversionFactor(organisationEntity.distance,vehicleEntity.primaryMeter))
    val qty = UnitConversions.divideByVolume(entity.qty,UnitConversions.volumeConversionFactor(organisationEntity.volume,entity.qtyUnit))

    val distance = entity.distance ?: BIG_DECIMAL_3
    // Any zero total is replaced by the scale-3 zero, so its string is always "0.000".
    val totalCost = if (entity.totalCost.isZeroValue()) BIG_DECIMAL_3 else entity.totalCost

    // Scale 2, half-up, e.g. 50.000 / 12.5 = 4.00. A zero total skips the division and yields
    // "0.000".
    val costPerLitre = if (!totalCost.isZeroValue()) totalCost.divide(qty, 2, java.math.RoundingMode.HALF_UP)  else { BIG_DECIMAL_3 }

    return FillUpItem(
        fillupId = entity.fillupId,
        orgId = entity.orgId,
        vehId = entity.vehId,
        userId = entity.userId,
        fillupDate = entity.fillupDate * 1000,
        odo = odo,
        odoStr = odo.toStringOrEmpty(),
        odoUnit = entity.odoUnit,
        qty = qty,
        qtyStr = qty.toStringOrEmpty(),
        qtyUnit = entity.qtyUnit,
        pFill = entity.pFill,
        mFill = entity.mFill,
        totalCost = totalCost,
        totalCostStr = totalCost.toStringOrEmpty(),
        costPerLitre = costPerLitre,
        costPerLitreStr = costPerLitre.toStringOrEmpty(),
        currency = entity.currency,
        distance = distance,
        distanceStr = distance.toStringOrEmpty(),
        eff = entity.eff,
        fuelType = entity.fuelType,
        fuelBrand = entity.fuelBrand,
        fillingStation = entity.fillingStation,
        filledBy = entity.filledBy,
        filledByUser = filledByInfo?.toUserListItem() ?:entity.filledBy?.let {
            // No joined user but an id present: keep the id under a fixed name. A null filledBy
            // gives null.
            UserListItem(
                id = it,
                name = "Unassigned User"
            )
        },
        octane = entity.octane?.takeIf { it != "0" }?:"",
        transactionType = entity.transactionType,
        cardNumber = entity.cardNumber?.takeIf { it != "0" } ?: "",
        comments = entity.comments,
        latitude = entity.latitude,
        longitude = entity.longitude,
        vehMeter = vehicleEntity.primaryMeter,
        receiptImgName = entity.receiptImgName.toArrayList(),
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}
