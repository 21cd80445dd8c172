@file:JvmName("PartListItemKt")

package ixdavel.andriod.lanteza.core.domain.inventory.model

import android.content.Context
import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import java.math.BigDecimal

/**
 * Convert PartsOrganisationRef to domain model PartListItem.
 * Filters soft-deleted batches, calculates aggregations.
 *
 * @param context Android context for string formatting
 * @param getAssignedVehicles Suspending function to get vehicles for this part
 * @param getCategoryName Suspending function to get the name of a category by its ID
 * @return PartListItem with aggregated data
 */
suspend fun PartsOrganisationRef.toListItem(
    context: Context,
    getAssignedVehicles: suspend (String) -> List<VehicleListItem>,
    getCategoryName: suspend (String) -> String = { "" }
): PartListItem {
    // Filter out soft-deleted batches (MAction = 3)
    val activeBatches = partsBatchEntities.filter { it.mAction != 3 }

    // Calculate available quantity (only sum positive batches)
    val availableBatches = activeBatches.filter {
        // The `>` operator compares by value rather than scale, so zero and negative batches are
        // excluded from quantity, cost and location alike.
        it.availableQuantity > BigDecimal("0.00")
    }
    val irt = UnitConversions.roundToTwoDecimals(availableBatches.sumOf { it.availableQuantity })
    val availableQty = irt.toString()

    // Calculate average cost
    val avgCost = if (availableBatches.isNotEmpty()) {
        val totalCost = availableBatches.sumOf { it.purchaseCostPerUnit }
        // This is a plain mean of per-unit costs, not weighted by quantity. The quotient keeps
        // totalCost's scale, rounded up: 30.01 / 3 gives 10.01.
        val avg = totalCost.divide(
            BigDecimal(availableBatches.size),
            java.math.RoundingMode.UP
        )
        val tst = UnitConversions.roundToTwoDecimals(avg)
        val cst = organisationEntity.currency
        "${tst} ${cst}"
    } else {
        "-"
    }

    // Location logic
    val location = if (availableBatches.size == 1) {
        // With no available batches the else branch runs with a count of 0 and a null format
        // argument.
        availableBatches[0].location
    } else {
        "${availableBatches.size} " + context.resources.getQuantityString(
            R.plurals.part_list_multiple_locations_format,
            availableBatches.size,
            availableBatches.firstOrNull()?.location)
    }

    return PartListItem(
        partId = entity.partId,
        partName = entity.partName,
        partNumber = entity.partNumber,
        partImage = entity.image,
        location = location,
        availableQty = availableQty,
        avgCostUnit = avgCost,
        syncStatus = entity.syncStatus,
        assignedVehicles = getAssignedVehicles(entity.partId),
        categoryId = entity.categoryId,
        categoryName =  if (entity.categoryId.isEmpty()) "" else getCategoryName(entity.categoryId)
    )
}

/**
 * Batch convert list of PartsOrganisationRef to PartListItems.
 */
suspend fun List<PartsOrganisationRef>.toListItems(
    context: Context,
    getAssignedVehicles: suspend (String) -> List<VehicleListItem>,
    getCategoryName: suspend (String) -> String = { "" }
): List<PartListItem> {
    // Items are converted one after another, so each item's suspending lookups finish before the
    // next item starts.
    return map { it.toListItem(context, getAssignedVehicles, getCategoryName) }
}
