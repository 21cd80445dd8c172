package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionSubmissionListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Restricted to one vehicle by passing its id as a one-element list to the same DAO query the
 * all-vehicles version uses.
 */
internal suspend fun InspectionRepositoryImpl.getPageInspectionSubmissionForVehicle(
    limit: Int,
    offset: Int,
    searchQuery: String,
    vehicleListItem: VehicleListItem
): List<InspectionSubmissionListItem> =
    withContext(Dispatchers.IO) {
        // limit, offset and searchQuery behave as in the all-vehicles version.
        inspectionDAO.getInspectionSubmissionListItems(
            limit,
            offset,
            searchQuery,
            listOf(vehicleListItem.vehId)
        )
            .toInspectionSubmissionListItems(context)
    }
