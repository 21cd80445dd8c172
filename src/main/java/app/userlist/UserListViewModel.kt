/*
 * Exposes a paged user list plus a base URL and a user count to the UI. Init mirrors the base-URL
 * and count flows into state flows on IO coroutines, then builds a cached Pager whose factory
 * creates a new UserPagingSource over the shared searchFilters list. setSearchQuery edits that
 * list and invalidates the current source, so the Pager creates a new one.
 */
package app.userlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.domain.user.UserPagingSource
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetPageUserUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserCountUseCase

/**
 * Also used as initialLoadSize, so the first load fetches 20 items rather than Paging's default of
 * three pages.
 */
const val PAGE_SIZE = 20


class UserListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val pageUserUseCase: GetPageUserUseCase,

    private val baseUrlUseCase: GetUserBaseUrlUseCase,
    val imageLoader: ImageLoader,
    private val userCountUseCase: GetUserCountUseCase
) : ViewModel() {

    private val _baseUrl: MutableStateFlow<String> = MutableStateFlow("")
    val baseUrl = _baseUrl.asStateFlow()

    private val _userCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val userCount = _userCount.asStateFlow()


    /**
     * Passed by reference to every source the factory creates, and only search-query entries are
     * replaced.
     */
    private val searchFilters = ArrayList<PagingFilter>()

    lateinit var userList: Flow<PagingData<UserListItem>>

    /**
     * Assigned only inside the factory, so it stays uninitialized until the Pager first asks for a
     * source.
     */
    lateinit var userPagingSource: UserPagingSource



    init {
        viewModelScope.launch(Dispatchers.IO) {
            baseUrlUseCase.invoke().collectLatest { searchQuery ->
                _baseUrl.emit(searchQuery)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            userCountUseCase.invoke().collectLatest { userCount ->
                _userCount.emit(userCount)
            }
        }
        initPager()
    }

    /**
     * Removing through the iterator avoids the ConcurrentModificationException a for-each removal
     * would throw.
     */
    private fun clearSearchFilters(){
        val itr = searchFilters.iterator()
        while (itr.hasNext()){
            val filter = itr.next()
            if(filter.isSearchQueryFilter()){
                itr.remove()
            }
        }
    }

    private fun initPager() {
        userList = Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                createPagingSource()
            }
        ).flow.cachedIn(viewModelScope) as Flow<PagingData<UserListItem>>
    }

    private fun createPagingSource(): UserPagingSource {
        userPagingSource = UserPagingSource(
            pageUserUseCase,
            searchFilters
        )
        return userPagingSource
    }

    /**
     * A null or empty query, such as "", removes the old filter, adds none, and reloads the
     * unfiltered list.
     */
    fun setSearchQuery(searchQuery: String?){
        clearSearchFilters()
        if (!searchQuery.isNullOrEmpty()){
            searchFilters.add(SearchQueryFilter(searchQuery))
        }
        invalidatePaging()
    }

    fun invalidatePaging(){
        // Invalidation can come before any source exists, and then there is nothing to invalidate.
        if(this::userPagingSource.isInitialized){
            userPagingSource.invalidate()
        }
    }
}
