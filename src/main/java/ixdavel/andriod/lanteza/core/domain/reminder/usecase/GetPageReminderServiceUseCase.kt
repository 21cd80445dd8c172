/*
 * Fetches one page of service reminders through the repository's getPageService call, given a page
 * size and start (limit, offset), a sort choice and search text. The three invoke overloads take
 * the same arguments and differ only in scope: all reminders, one vehicle's, or one group's. The
 * scope is chosen at compile time by which extra argument the caller passes.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.usecase

import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageReminderServiceUseCase(private val reminderRepository: ReminderRepository) {
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String
    ) = reminderRepository.getPageService(
        limit = limit,
        offset = offset,
        remindersSort = remindersSort,
        searchQuery = searchQuery
    )

    /**
     * This is the vehicle-scoped form. Arguments are passed by name, so their order here need not
     * match the repository's parameter order.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String,
        vehicleListItem: VehicleListItem
    ) = reminderRepository.getPageService(
        limit = limit,
        offset = offset,
        remindersSort = remindersSort,
        vehicleListItem = vehicleListItem,
        searchQuery = searchQuery
    )

    /**
     * This is the group-scoped form. No overload takes both a vehicle and a group.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String,
        groupListItem: GroupListItem
    ) = reminderRepository.getPageService(
        limit = limit,
        offset = offset,
        remindersSort = remindersSort,
        groupListItem = groupListItem,
        searchQuery = searchQuery
    )
}
