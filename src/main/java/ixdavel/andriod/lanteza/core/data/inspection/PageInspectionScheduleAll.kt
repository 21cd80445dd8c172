/*
 * Loads one page of inspection schedule list items across all vehicles on the IO dispatcher. The
 * sort filter chooses between the descending and ascending DAO queries, and
 * toInspectionScheduleListItems maps the returned rows.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionScheduleListItems

internal suspend fun InspectionRepositoryImpl.getPageInspectionScheduleAll(
    remindersSort: ReminderSortFilter,
    limit: Int,
    offset: Int,
    searchQuery: String
): List<InspectionScheduleListItem> =
    withContext(Dispatchers.IO) {
        val isDesc = remindersSort.isDesc
        // The progress flag becomes a numeric code for the DAO: 1 when sorting by progress,
        // otherwise 2. Both query directions receive the same code.
        val priority = if (remindersSort.isByProgress) 1 else 2
        if (isDesc) {
            inspectionDAO.getInspectionScheduleListItemsDesc(
                limit,
                offset,
                priority,
                searchQuery
            ).toInspectionScheduleListItems(
            )
        } else {
            inspectionDAO.getInspectionScheduleListItemsAsc(limit, offset, priority, searchQuery)
                .toInspectionScheduleListItems(
                )
        }
    }
