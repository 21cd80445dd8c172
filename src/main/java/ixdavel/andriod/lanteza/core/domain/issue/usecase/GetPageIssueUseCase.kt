/*
 * Offers three invoke overloads that all delegate to IssueRepository.getPage: one unscoped, one
 * scoped by a VehicleListItem and one by a GroupListItem. Each passes limit, offset and the sort
 * filter through unchanged. Kotlin picks the overload by the type of the scope argument.
 */
package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.common.pagingHelper.IssueSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageIssueUseCase(
    private val issueRepository: IssueRepository
) {
    /**
     * Unscoped page; a null searchQuery is forwarded as an empty one.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        searchQuery: String?
    ): List<IssueListItem> = issueRepository.getPage(limit, offset, issueSortFilter, searchQuery.orEmpty())

    /**
     * Vehicle-scoped page. As in the unscoped call, a null query reaches the repository as an
     * empty string.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String?
    ): List<IssueListItem> = issueRepository.getPage(limit, offset, issueSortFilter, vehicleListItem, searchQuery.orEmpty())

    /**
     * Group-scoped page, forwarded to the getPage overload that takes a GroupListItem.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String?
    ): List<IssueListItem> = issueRepository.getPage(limit, offset, issueSortFilter, groupListItem, searchQuery.orEmpty())
}
