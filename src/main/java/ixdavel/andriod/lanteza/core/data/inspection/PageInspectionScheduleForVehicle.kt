/*
 * Loads one page of inspection schedule list items for a single vehicle on the IO dispatcher. It
 * calls the same id-list DAO queries as the group page with a one-element list. The sort filter
 * chooses the descending or ascending query, and the priority code is 1 for progress sorting,
 * otherwise 2.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionScheduleListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

internal suspend fun InspectionRepositoryImpl.getPageInspectionScheduleForVehicle(
    remindersSort: ReminderSortFilter,
    limit: Int,
    offset: Int,
    searchQuery: String,
    vehicleListItem: VehicleListItem
): List<InspectionScheduleListItem> =
    withContext(Dispatchers.IO) {
        val isDesc = remindersSort.isDesc
        val priority = if (remindersSort.isByProgress) 1 else 2
        if (isDesc) {
            inspectionDAO.getInspectionScheduleListItemsDesc(
                limit,
                offset,
                priority,
                searchQuery,
                listOf(vehicleListItem.vehId)
            ).toInspectionScheduleListItems(


            )
        } else {
            inspectionDAO.getInspectionScheduleListItemsAsc(
                limit,
                offset,
                priority,
                searchQuery,
                listOf(vehicleListItem.vehId)
            ).toInspectionScheduleListItems(

            )
        }
    }
