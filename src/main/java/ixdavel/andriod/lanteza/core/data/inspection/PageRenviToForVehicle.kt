package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toRenviToListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Restricted to one vehicle by passing its id as a one-element list to the same DAO query the
 * all-vehicles version uses.
 */
internal suspend fun InspectionRepositoryImpl.getPageRenviToForVehicle(
    limit: Int,
    offset: Int,
    searchQuery: String,
    vehicleListItem: VehicleListItem
): List<RenviToListItem> =
    withContext(Dispatchers.IO) {
        // limit, offset and searchQuery behave as in the all-vehicles version.
        inspectionDAO.getRenviToListItems(
            limit,
            offset,
            searchQuery,
            listOf(vehicleListItem.vehId)
        )
            .toRenviToListItems(context)
    }
