package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionSubmissionListItems

/**
 * Offset paging: each call returns at most limit rows, starting offset rows into the filtered
 * result.
 */
internal suspend fun InspectionRepositoryImpl.getPageInspectionSubmissionAll(
    limit: Int,
    offset: Int,
    searchQuery: String
): List<InspectionSubmissionListItem> =
    withContext(Dispatchers.IO) {
        // This mapper takes context, unlike the schedule mappers.
        inspectionDAO.getInspectionSubmissionListItems(limit, offset, searchQuery)
            .toInspectionSubmissionListItems(context)
    }
