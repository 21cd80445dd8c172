/*
 * Loads one page of expense reminders for every vehicle in a group and its subgroups. invoke first
 * finds the group's vehicles through the repository's use case. It then passes their ids to the
 * Desc or Asc DAO query chosen by the ReminderSortFilter and maps the rows with
 * toReminderExpenseListItems.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderExpenseListItems

class RenewalPageQueryGroup(private val repository: ReminderRepositoryImpl,
                            private val groupListItem: GroupListItem,private val remindersSort: ReminderSortFilter,
                            private val limit: Int,
                            private val offset: Int,
                            private val searchQuery: String){
    suspend operator fun invoke(): List<ReminderExpenseListItem> {
        // Unlike the other fetches, invoke does not call withContext, so this lookup and the query
        // start in the caller's coroutine context.
        val vehId = repository.getVehiclesInGroupAndSubGroupsUseCase.invoke(groupListItem).map { it.vehId }
        val expenses =  if (remindersSort.isDesc) {
            repository.reminderDAO.getExpenseListItemsDesc(
                limit,
                offset,
                if (remindersSort.isByProgress) 1 else 2,
                searchQuery,
                vehId
            ).toReminderExpenseListItems()
        } else {
            repository.reminderDAO.getExpenseListItemsAsc(
                limit,
                offset,
                if (remindersSort.isByProgress) 1 else 2,
                searchQuery,
                vehId
            ).toReminderExpenseListItems()
        }
        return expenses
    }
}
