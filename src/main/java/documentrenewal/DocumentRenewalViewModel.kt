package documentrenewal

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import ixdavel.andriod.lanteza.core.common.pagingHelper.DocumentRenewalSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.UserFilter
import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalPagingSource
import ixdavel.andriod.lanteza.core.domain.documentRenewal.usecase.GetPageDocumentRenewalUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class DocumentRenewalViewModel(
    private val getPageDocumentRenewalUseCase: GetPageDocumentRenewalUseCase,
    val coilImageLoader: ImageLoader
) : ViewModel() {

    lateinit var list: Flow<PagingData<Any>>

    /**
     * Starts with the default sort. This same list is passed to every paging source, so changes
     * here are seen by the next source the Pager creates.
     */
    private val filters = arrayListOf<PagingFilter>(DocumentRenewalSortFilter())
    lateinit var pagingSource: DocumentRenewalPagingSource

    init {
        initPager()
    }

    /**
     * Drops any earlier sort filter, so at most one sort filter is present.
     */
    fun setSortFilter(isDesc: Boolean, isByDate: Boolean) {
        clearSortFilters()
        val filter = DocumentRenewalSortFilter(isDesc = isDesc, isByProgress = !isByDate)
        filters.add(filter)
        invalidatePagingSource()
    }

    fun setUserFilter(userListItem: UserListItem?) {
        clearUserFilters()
        if (userListItem != null) {
            val filter = UserFilter(userListItem = userListItem)
            filters.add(filter)
        }
        invalidatePagingSource()
    }

    /**
     * A null or empty query only removes the search filter.
     */
    fun setSearchQuery(searchQuery: String?) {
        clearSearchQueryFilters()
        if (!searchQuery.isNullOrEmpty()) {
            val filter = SearchQueryFilter(searchQuery = searchQuery)
            filters.add(filter)
        }
        invalidatePagingSource()
    }

    fun initPager() {
        // With prefetchDistance equal to pageSize, the next page is requested once the user is
        // within one full page of the end. cachedIn keeps loaded pages across collectors until the
        // ViewModel is cleared.
        list = Pager(PagingConfig(pageSize = 100, prefetchDistance = 100, enablePlaceholders = false),
            pagingSourceFactory = {
                pagingSource = DocumentRenewalPagingSource(
                    getPageDocumentRenewalUseCase = getPageDocumentRenewalUseCase,
                    pagingFilters = filters
                )
                pagingSource
            }).flow.cachedIn(viewModelScope)
    }

    private fun clearSearchQueryFilters() {
        filters.removeAll{ it.isSearchQueryFilter() }
    }

    private fun clearSortFilters() {
        filters.removeAll { it.isDocumentRenewalSortFilter() }
    }

    private fun clearUserFilters() {
        filters.removeAll { it.isUserFilter() }
    }

    fun invalidatePagingSource() {
        // pagingSource is set only when the Pager first runs its factory. Before that there is
        // nothing to invalidate, and the first source reads the current filters anyway.
        if(this::pagingSource.isInitialized)
            pagingSource.invalidate()
    }
}
