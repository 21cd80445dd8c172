/*
 * Exposes a paged, cached stream of issues whose query is shaped by a mutable filter list. Each
 * apply method drops filters of its kind, optionally adds one, and invalidates the current paging
 * source. The pager then calls its factory again, which builds a fresh source over the same list
 * and stores it for the next invalidation.
 */
package app.issue.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.IssueSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.IssuePagingSource
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetPageIssueUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class IssueListViewModel(
    savedStateHandle: SavedStateHandle,
    private val getPageIssueUseCase: GetPageIssueUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase
) : ViewModel() {
    /**
     * Passed by reference to every source built here, so changes are seen on the next load; each
     * apply removes its own kind first, so at most one filter per kind is added this way.
     */
    private val filters: ArrayList<PagingFilter> = arrayListOf()
    lateinit var issueList: Flow<PagingData<IssueListItem>>
    lateinit var pagingSource: IssuePagingSource

    init {
        initialize()
    }

    private fun initialize() {
        issueList = Pager(
            PagingConfig(
                pageSize = 100,
                enablePlaceholders = false,
                initialLoadSize = 100
            ),
            null,
        ) {
            createPagingSource()
        }.flow.cachedIn(viewModelScope) as Flow<PagingData<IssueListItem>>
    }

    /**
     * Called by the pager on first collection and after each invalidation; storing the result lets
     * invalidatePagingSource reach the source in use.
     */
    private fun createPagingSource(): IssuePagingSource {
        pagingSource =
            IssuePagingSource(getPageIssueUseCase, executeDateULFWorkerUseCase, pagingFilters = filters)
        return pagingSource
    }

    private fun removeGroupFilters() {
        this.filters.removeIf { it.isGroupFilter() }
    }

    private fun removeSearchQueryFilters() {
        this.filters.removeIf { it.isSearchQueryFilter() }
    }

    private fun removeIssueSortFilters() {
        this.filters.removeIf { it.isIssueSortFilter() }
    }

    private fun removeVehicleFilters() {
        this.filters.removeIf { it.isVehicleFilter() }
    }

    fun applyIssueSortFilter(issueStatus: List<Int>, isDesc: Boolean, isByDate: Boolean) {
        removeIssueSortFilters()
        filters.add(IssueSortFilter(issueStatus, isDesc, isByDate))
        invalidatePagingSource()
    }

    fun applySearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        // A null or empty query leaves no search filter, so results are no longer narrowed by
        // text.
        if (searchQuery?.isNotEmpty() == true)
            filters.add(SearchQueryFilter(searchQuery))
        invalidatePagingSource()
    }

    fun applyVehicleFilter(vehicleEntity: VehicleListItem?) {
        removeVehicleFilters()
        if (vehicleEntity != null)
            filters.add(VehicleFilter(vehicleEntity))
        invalidatePagingSource()
    }

    /**
     * Until something collects issueList, no source exists and this does nothing; the changed
     * filters still apply once the first source is built.
     */
    fun invalidatePagingSource() {
        if (::pagingSource.isInitialized) {
            pagingSource.invalidate()
        }
    }

    /**
     * Choosing or clearing a group also drops any vehicle filter, so an earlier vehicle choice
     * does not carry over into the new group view.
     */
    fun applyGroupFilter(groupListItem: GroupListItem?) {
        removeGroupFilters()
        removeVehicleFilters()
        if (groupListItem != null) {
            filters.add(GroupFilter(groupListItem))
        }
        invalidatePagingSource()
    }

}
