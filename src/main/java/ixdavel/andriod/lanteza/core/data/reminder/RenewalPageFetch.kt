/*
 * Loads one page of expense reminders for all vehicles on the IO dispatcher. invoke picks the
 * descending or ascending DAO query from the ReminderSortFilter and maps the rows with
 * toReminderExpenseListItems. All page parameters are fixed when the object is built.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderExpenseListItems

class RenewalPageFetch(private val remindersSort: ReminderSortFilter,private val repository: ReminderRepositoryImpl,private val limit: Int,private val offset: Int,private val searchQuery: String){
    suspend operator fun invoke(): List<ReminderExpenseListItem> {
        return  withContext(Dispatchers.IO) {
            // isByProgress is sent as a numeric sort code: 1 when true and 2 otherwise. For
            // example, isDesc false with isByProgress true runs the Asc query with code 1.
            if (remindersSort.isDesc) {
                repository.reminderDAO.getExpenseListItemsDesc(
                    limit,
                    offset,
                    if (remindersSort.isByProgress) 1 else 2,
                    searchQuery
                ).toReminderExpenseListItems()
            } else {
                repository.reminderDAO.getExpenseListItemsAsc(
                    limit,
                    offset,
                    if (remindersSort.isByProgress) 1 else 2,
                    searchQuery
                ).toReminderExpenseListItems()
            }
        }
    }
}
