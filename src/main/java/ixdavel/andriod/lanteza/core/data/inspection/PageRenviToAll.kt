package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toRenviToListItems

/**
 * Offset paging: each call returns at most limit rows, starting offset rows into the filtered
 * result.
 */
internal suspend fun InspectionRepositoryImpl.getPageRenviToAll(
    limit: Int,
    offset: Int,
    searchQuery: String
): List<RenviToListItem> =
    withContext(Dispatchers.IO) {
        // This mapper takes context, unlike the schedule mappers.
        inspectionDAO.getRenviToListItems(limit, offset, searchQuery)
            .toRenviToListItems(context)
    }
