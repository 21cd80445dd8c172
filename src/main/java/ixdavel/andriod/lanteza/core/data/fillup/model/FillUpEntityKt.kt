/*
 * Maps a domain FillUpItem to a FillUpEntity, rescaling odometer and quantity into the units
 * recorded on the entity and taking the currency from the organisation.
 */
package ixdavel.andriod.lanteza.core.data.fillup.model

import java.math.BigDecimal
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

/**
 *
 * This function is used for fillup item to entity mapping
 */
fun FillUpItem.toFillUpEntity(
    organisationEntity: OrganisationEntity,
    vehicleParsed: VehicleItem
): FillUpEntity {
    //Odometer and quantity are converted to the organisation's units
    //(or to hours when the vehicle uses an hours meter)
    val distanceUnit = if (vehicleParsed.primaryMeter == "Hours") "Hours" else organisationEntity.distance
    // The volume unit always comes from the organisation, whatever unit the item was entered in.
    val qtyUnit = organisationEntity.volume
    // The factor is derived from distanceUnit and the item's own primaryMeter, which must be
    // non-null or !! throws, while distanceUnit itself is chosen from vehicleParsed.primaryMeter.
    val newOdo: BigDecimal =
        UnitConversions.multiplyByDistance(
            odo,
            UnitConversions.distanceConversionFactor(distanceUnit, primaryMeter!!)
        )
    // The item's qtyUnit is passed as this.qtyUnit, to tell it apart from the local organisation
    // unit of the same name.
    val newQty: BigDecimal =
        UnitConversions.multiplyByVolume(
            qty,
            UnitConversions.volumeConversionFactor(qtyUnit, this.qtyUnit)
        )
    // mAction and syncStatus are not passed, so FillUpEntity's own defaults apply to them.
    return FillUpEntity(
        fillupId = fillupId,
        orgId = orgId,
        vehId = vehId,
        userId = userId,
        fillupDate = fillupDate,
        odo = newOdo,
        odoUnit = distanceUnit,
        qty = newQty,
        qtyUnit = qtyUnit,
        pFill = pFill,
        mFill = mFill,
        totalCost = totalCost,
        currency = organisationEntity.currency,
        distance = distance,
        eff = eff,
        fuelType = fuelType,
        fuelBrand = fuelBrand,
        fillingStation = fillingStation,
        filledBy = filledBy,
        octane = octane,
        transactionType = transactionType,
        cardNumber = cardNumber,
        comments = comments,
        latitude = latitude,
        longitude = longitude,
        receiptImgName = receiptImgName
    )
}
