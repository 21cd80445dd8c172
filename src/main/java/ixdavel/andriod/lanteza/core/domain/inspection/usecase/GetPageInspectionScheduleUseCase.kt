/*
 * Fetches one page of inspection schedules from the repository, optionally narrowed to a vehicle
 * or a group. The overloads differ only in their last parameter, so Kotlin picks one by that
 * argument's type. Limit and offset pass through unchecked.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageInspectionScheduleUseCase(
    private val inspectionRepository: InspectionRepository
) {
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String
    ) = inspectionRepository.getPageInspectionSchedule(
        limit,
        offset,
        remindersSort,
        searchQuery
    )

    /**
     * The repository takes the vehicle before searchQuery, which is the reverse of this
     * signature's order.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String,
        vehicleListItem: VehicleListItem
    ) = inspectionRepository.getPageInspectionSchedule(
        limit,
        offset,
        remindersSort,
        vehicleListItem,
        searchQuery
    )

    /**
     * The same reordering applies here: groupListItem comes before searchQuery in the repository
     * call.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String,
        groupListItem: GroupListItem
    ) = inspectionRepository.getPageInspectionSchedule(
        limit,
        offset,
        remindersSort,
        groupListItem,
        searchQuery
    )
}
