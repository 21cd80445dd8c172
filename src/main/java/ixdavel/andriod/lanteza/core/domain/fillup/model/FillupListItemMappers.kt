/*
 * Builds a full FillUpListItem from a fill-up relation, using a Context for localized labels.
 * Units, currency and consumption style come from the organisation, and meter type, name, image
 * and status come from the vehicle. Each field becomes a display string, and the total cost is
 * also kept raw.
 */
@file:JvmName("FillupListItemKt")

package ixdavel.andriod.lanteza.core.domain.fillup.model

import app.format.DateTimeUtils
import app.format.UnitConversions

import android.content.Context

import java.math.BigDecimal
import java.math.RoundingMode

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

fun List<FillupEntityVehicleOrganisationRef>.toFillUpListItem(context: Context): List<FillUpListItem>{
    return this.map { it.toFillUpListItem(context) }

}

fun FillupEntityVehicleOrganisationRef.toFillUpListItem(context: Context): FillUpListItem {

    // The stored date is multiplied by 1000 before formatting, the same scaling the trip-list
    // mapper uses.
    val formattedDate = DateTimeUtils.formatDateMedium(entity.fillupDate * 1000)

    val distance = organisationEntity.distance
    val volume = organisationEntity.volume
    val consumption = organisationEntity.consumption
    val hourlyConsumption = organisationEntity.hourlyConsumption
    val vehCurr = organisationEntity.currency

    // Only a primaryMeter of exactly "Hours" picks the hours label, and any other value falls back
    // to the odometer label.
    val meter = if (vehicleEntity.primaryMeter == "Hours") {
        context.getString(R.string.hoursLabel)
    } else {
        context.getString(R.string.odometerLabel)
    }

    val odoConverted = UnitConversions.divideByDistance(
        entity.odo,
        UnitConversions.distanceConversionFactor(distance, vehicleEntity.primaryMeter)
    )
    val odoUnit = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
    // The meter label is joined to the converted reading without a separator.
    val odoDisplay = meter + odoConverted + " " + odoUnit

    val qtyConverted = UnitConversions.divideByVolume(
        entity.qty,
        UnitConversions.volumeConversionFactor(volume, entity.qtyUnit)
    )
    val qtyUnitLabel = UnitConversions.volumeUnitLabel(entity.qtyUnit)
    val qtyWithUnit = "$qtyConverted $qtyUnitLabel"
    val qtyDisplay = if (entity.pFill == 1) "$qtyWithUnit(P)" else qtyWithUnit

    val mileageDisplay = if (entity.mFill == 1) {
        context.getString(R.string.mfillFlag)
    } else {
        // A null distance is shown as 0, and the value does not go through the distance conversion
        // applied to odo.
        val dist = entity.distance ?: 0
        val distUnitLabel = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
        "(+$dist) $distUnitLabel"
    }

    val totalCostDisplay = if (entity.totalCost == BigDecimal("0.00")) "" else "${entity.totalCost} $vehCurr"

    val consumptionLabel = UnitConversions.normalizeConsumptionUnit(consumption)
    // A null or exactly 0.00 efficiency shows "-". Otherwise, hour-based vehicles use the hourly
    // consumption unit label and distance-based ones use the organisation's consumption label.
    val effDisplay = if (entity.eff == null || entity.eff == BigDecimal("0.00")) {
        "-"
    } else {
        if (vehicleEntity.primaryMeter == "Hours") {
            // Hours-based consumption
            val hourlyLabel = UnitConversions.fuelConsumptionUnit(hourlyConsumption ?: "")
            "${entity.eff} $hourlyLabel"
        } else {
            if (consumption == "L/100km") {
                // L/100km — invert the stored efficiency
                val inverted = BigDecimal("100").divide(entity.eff!!, 2, RoundingMode.UP)
                    .setScale(2, RoundingMode.UP)
                "$inverted $consumptionLabel"
            } else {
                "${entity.eff} $consumptionLabel"
            }
        }
    }

    // The vehicle list item is built only to read its vehActive and vehOOS values.
    val vehicleListItem = vehicleEntity.toVehicleListItem()
    return FillUpListItem(
        fillupId = entity.fillupId,
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleListItem.vehActive,
        vehOOS = vehicleListItem.vehOOS,
        userId = entity.userId,
        fillupDate = formattedDate,
        odo = odoDisplay,
        qty = qtyDisplay,
        distance = mileageDisplay,
        totalCost = totalCostDisplay,
        rawTotalCost = entity.totalCost,
        syncStatus = entity.syncStatus,
        eff = effDisplay
    )
}
