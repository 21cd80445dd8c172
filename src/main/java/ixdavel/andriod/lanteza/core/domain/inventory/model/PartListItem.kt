package ixdavel.andriod.lanteza.core.domain.inventory.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * UI model for Inventory Part list.
 * Optimized for the card view with batch aggregation data.
 */
data class PartListItem(
    val partId: String,
    val partName: String,
    val partNumber: String,
    val partImage: String?,
    val location: String,               // e.g., "Engine Room" or "3 Locations"
    val availableQty: String,           // e.g., "3.00"
    val avgCostUnit: String,            // e.g., "231.58 INR" or "-"
    val syncStatus: SyncStatus,
    val assignedVehicles: List<VehicleListItem>,
    val categoryId: String = "",        // Category entity ID
    val categoryName: String = ""
)
