/*
 * Fetches one page of service reminders for all vehicles returned for a group, choosing the
 * descending or ascending DAO query from the sort filter. It maps the rows to list items, and runs
 * on the caller's coroutine context without switching dispatchers.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderServiceListItems

internal suspend fun groupPageServiceFetch(
    repository: ReminderRepositoryImpl,
    groupListItem: GroupListItem,
    remindersSort: ReminderSortFilter,
    limit: Int,
    offset: Int,
    searchQuery: String
): List<ReminderServiceListItem> {
    // The vehicle lookup covers the group and its subgroups, so the id list passed to the query
    // covers every one of those vehicles.
    val groupVehicleList = repository.getVehiclesInGroupAndSubGroupsUseCase(groupListItem)
    var vehicleIds = groupVehicleList.map { item -> item.vehId }
    // The sort key reaches the DAO as 1 when sorting by progress and 2 otherwise, while limit and
    // offset select the page.
    return if (remindersSort.isDesc) {
        repository.reminderDAO.getServiceListItemsDesc(
            limit,
            offset,
            if (remindersSort.isByProgress) 1 else 2,
            searchQuery,
            vehicleIds
        ).toReminderServiceListItems()
    } else {
        repository.reminderDAO.getServiceListItemsAsc(
            limit,
            offset,
            if (remindersSort.isByProgress) 1 else 2,
            searchQuery,
            vehicleIds
        ).toReminderServiceListItems()
    }
}
