/*
 * Loads one page of inspection schedule list items for the vehicles in a group and its subgroups,
 * on the IO dispatcher. getVehiclesInGroupAndSubGroupsUseCase supplies the vehicle ids first. The
 * sort filter then picks the descending or ascending DAO query, and the rows are mapped to list
 * items.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionScheduleListItems

internal suspend fun InspectionRepositoryImpl.getPageInspectionScheduleForGroup(
    groupListItem: GroupListItem,
    remindersSort: ReminderSortFilter,
    limit: Int,
    offset: Int,
    searchQuery: String
): List<InspectionScheduleListItem> =
    withContext(Dispatchers.IO) {
        // The vehicle lookup finishes before either query runs, so both branches get the same id
        // list. A group with no vehicles produces an empty id list.
        val vehicles = getVehiclesInGroupAndSubGroupsUseCase(groupListItem)
        val subVehId = vehicles.map {
            it.vehId
        }
        val isDesc = remindersSort.isDesc
        // This uses the same priority code as the all-vehicles page: 1 for progress sorting,
        // otherwise 2.
        val priority = if (remindersSort.isByProgress) 1 else 2
        if (isDesc) {
            inspectionDAO.getInspectionScheduleListItemsDesc(
                limit,
                offset,
                priority,
                searchQuery,
                subVehId
            ).toInspectionScheduleListItems(

            )
        } else {
            inspectionDAO.getInspectionScheduleListItemsAsc(
                limit,
                offset,
                priority,
                searchQuery,
                subVehId
            ).toInspectionScheduleListItems(

            )
        }
    }
