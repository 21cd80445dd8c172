/*
 * Loads one page of inspection submissions for the vehicles in the given group and its sub-groups,
 * filtered by the search query, and maps the rows into list items.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionSubmissionListItems

suspend fun InspectionRepositoryImpl.loadPageInspectionSubmissions(
    groupListItem: GroupListItem,
    limit: Int,
    offset: Int,
    searchQuery: String
): List<InspectionSubmissionListItem> {
    val vehicles = getVehiclesInGroupAndSubGroupsUseCase(groupListItem)
    val vehIds = vehicles.map { it.vehId }

    // limit and offset pass straight to the DAO, so paging follows its query order.
    val entities = inspectionDAO.getInspectionSubmissionListItems(
        limit,
        offset,
        searchQuery,
        vehIds
    )

    return entities.toInspectionSubmissionListItems(context)
}
