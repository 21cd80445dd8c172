/*
 * Loads one page of expense reminders for a single vehicle, on the IO dispatcher. It matches the
 * all-vehicle fetch but adds a fifth DAO argument, a list of vehicle ids. It picks the Desc or Asc
 * query from the ReminderSortFilter and maps the rows with toReminderExpenseListItems.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderExpenseListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class RenewalPageFetchVehicle(private val remindersSort: ReminderSortFilter,private val repository: ReminderRepositoryImpl,private val limit: Int, private val offset: Int, private val searchQuery: String,private val vehicleListItem: VehicleListItem){
    suspend operator fun invoke(): List<ReminderExpenseListItem> {
        return  withContext(Dispatchers.IO) {
            // Both branches wrap vehicleListItem.vehId in a one-element list, so this calls the
            // same list-taking DAO overload as the group fetch. The sort code is 1 for progress
            // and 2 otherwise.
            if (remindersSort.isDesc) {
                repository.reminderDAO.getExpenseListItemsDesc(
                    limit,
                    offset,
                    if (remindersSort.isByProgress) 1 else 2,
                    searchQuery,
                    listOf(vehicleListItem.vehId)
                ).toReminderExpenseListItems()
            } else {
                repository.reminderDAO.getExpenseListItemsAsc(
                    limit,
                    offset,
                    if (remindersSort.isByProgress) 1 else 2,
                    searchQuery,
                    listOf(vehicleListItem.vehId)
                ).toReminderExpenseListItems()
            }
        }
    }
}
