/*
 * Matches the expense fetch for service reminders: invoke runs on the IO dispatcher and calls
 * getServiceListItemsDesc or getServiceListItemsAsc according to remindersSort.isDesc. It then
 * converts the rows with toReminderServiceListItems.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderServiceListItems

/**
 * Loads one page of service reminders across all vehicles. searchQuery is passed to the DAO
 * unchanged.
 */
class ServicePageFetch(
    private val remindersSort: ReminderSortFilter,
    private val repository: ReminderRepositoryImpl,
    private val limit: Int,
    private val offset: Int,
    private val searchQuery: String,
){
    suspend operator fun invoke(): List<ReminderServiceListItem> {
        return  withContext(Dispatchers.IO) {
            // The third DAO argument encodes the sort key as 1 when isByProgress is true and 2
            // otherwise, so isDesc true with isByProgress true runs the Desc query with code 1.
            // limit and offset go through unchanged.
            if (remindersSort.isDesc) {
                repository.reminderDAO.getServiceListItemsDesc(
                    limit,
                    offset,
                    if (remindersSort.isByProgress) 1 else 2,
                    searchQuery
                ).toReminderServiceListItems()
            } else {
                repository.reminderDAO.getServiceListItemsAsc(
                    limit,
                    offset,
                    if (remindersSort.isByProgress) 1 else 2,
                    searchQuery
                ).toReminderServiceListItems()
            }
        }
    }
}
