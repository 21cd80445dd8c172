/*
 * Fetches one page of service reminders for a single vehicle, choosing the descending or ascending
 * DAO query from the sort filter and mapping the rows to list items.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderServiceListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

internal suspend fun pageServiceFetch(
    repository: ReminderRepositoryImpl,
    remindersSort: ReminderSortFilter,
    limit: Int,
    offset: Int,
    searchQuery: String,
    vehicleListItem: VehicleListItem
): List<ReminderServiceListItem> {
    // The query runs on Dispatchers.IO, so the database read stays off the caller's thread, and
    // the caller resumes with the mapped list.
    return withContext(Dispatchers.IO) {
        // The arguments match the group variant, except that the vehicle filter is a one-element
        // list holding only this vehicle's id. The sort key is 1 for a progress sort and 2
        // otherwise.
        if (remindersSort.isDesc) {
            repository.reminderDAO.getServiceListItemsDesc(
                limit,
                offset,
                if (remindersSort.isByProgress) 1 else 2,
                searchQuery,
                listOf(vehicleListItem.vehId)
            ).toReminderServiceListItems()
        } else {
            repository.reminderDAO.getServiceListItemsAsc(
                limit,
                offset,
                if (remindersSort.isByProgress) 1 else 2,
                searchQuery,
                listOf(vehicleListItem.vehId)
            ).toReminderServiceListItems()
        }
    }
}
