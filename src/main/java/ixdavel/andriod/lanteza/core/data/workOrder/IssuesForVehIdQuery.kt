/*
 * Asks the issue DAO for rows matching a work order id, vehicle id and search query, and maps each
 * row to an IssueItem.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.toIssueItem

internal suspend fun WorkOrderRepositoryImpl.getIssuesForVehIdQuery(
    workOrderId: String,
    vehId: String,
    searchQuery: String
): List<IssueItem> {
    return issueDAO.getIssuesForVehIdWithWorkOrder(woId = workOrderId, vehId = vehId, searchQuery = searchQuery)
        .map { it.toIssueItem() }
}
