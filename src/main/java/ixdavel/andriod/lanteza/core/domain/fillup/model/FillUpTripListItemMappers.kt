/*
 * Maps a Room fill-up relation to a FillUpTripListItem by formatting the date, converting the
 * stored quantity into the organisation's volume unit with its label, and appending the
 * organisation currency to the cost.
 */
@file:JvmName("FillUpTripListItemKt")

package ixdavel.andriod.lanteza.core.domain.fillup.model

import app.format.DateTimeUtils
import app.format.UnitConversions

import java.math.BigDecimal

fun FillupEntityVehicleOrganisationRef.toFillUpTripListItem(): FillUpTripListItem {
    val formattedDate = DateTimeUtils.formatDateMedium(entity.fillupDate * 1000)
    val volume = organisationEntity.volume
    val vehCurr = organisationEntity.currency

    val factor = UnitConversions.volumeConversionFactor(volume, entity.qtyUnit)
    val converted = UnitConversions.divideByVolume(entity.qty, factor)
    val unitLabel = UnitConversions.volumeUnitLabel(entity.qtyUnit)
    val qtyStringWithUnit = "$converted $unitLabel"

    // When pFill is 1, "(P)" is appended directly after the unit label, with no space.
    val qtyDisplay = if (entity.pFill == 1) "$qtyStringWithUnit(P)" else qtyStringWithUnit
    // BigDecimal equals also compares scale, so only a total stored as exactly 0.00 becomes an
    // empty string, while 0 or 0.000 would still be shown with the currency.
    val totalCostDisplay = if (entity.totalCost == BigDecimal("0.00")) "" else "${entity.totalCost} $vehCurr"

    return with(entity) {
        FillUpTripListItem(
            fillupId = fillupId,
            vehId = vehId,
            userId = userId,
            fillupDate = formattedDate,
            qty = qtyDisplay,
            totalCost = totalCostDisplay,
            rawTotalCost = entity.totalCost,
            syncStatus = syncStatus
        )
    }
}
