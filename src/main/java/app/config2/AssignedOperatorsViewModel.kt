/*
 * Supplies a paged list of users of the ONLY_ASSIGNED_OPS selection, narrowed by an optional
 * vehicle filter and an optional search-query filter, plus a base URL and an image loader for the
 * UI. Each filter change edits the filters list and then invalidates the newest paging source.
 * Paging then calls the factory again, which builds a fresh UserSelectionPagingSource from the
 * current filters. The base URL starts as an empty string and follows a use-case flow collected
 * for the ViewModel's lifetime.
 */
package app.config2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.UserSelectionPagingSource
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.UserSelectionType
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetPageUsersForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class AssignedOperatorsViewModel(
    private val getPageUsersForVehicleUseCase: GetPageUsersForVehicleUseCase,
    private val getUserBaseUrlUseCase: GetUserBaseUrlUseCase,
    private val coilImageLoader: ImageLoader,
) : ViewModel(), VehicleListContract {

    /**
     * Holds at most one vehicle filter and one search filter as long as only showVehicle and
     * setSearchQuery add to it, because each removes its own kind before adding.
     */
    private var filters = arrayListOf<PagingFilter>()
    lateinit var userList: Flow<PagingData<Any>>
    /**
     * Reassigned on every factory call so that invalidatePaging always targets the source the
     * pager is currently reading.
     */
    lateinit var userSelectionPagingSource: UserSelectionPagingSource
    private val _baseUrl = MutableStateFlow("")
    override fun getBaseUrl() = _baseUrl.asStateFlow()
    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Each emitted URL is pushed into the state flow; until the first one arrives,
            // getBaseUrl reports the empty string.
            getUserBaseUrlUseCase.invoke().collectLatest {
                _baseUrl.emit(it)
            }
        }
        // Assigns userList during construction, so getUserListSource never reads an uninitialized
        // lateinit.
        createPagerFlow()
    }

    private fun createPagingSource(): UserSelectionPagingSource {
        userSelectionPagingSource =
            UserSelectionPagingSource(
                UserSelectionType.ONLY_ASSIGNED_OPS,
                getPageUsersForVehicleUseCase = getPageUsersForVehicleUseCase,
                pagingFilters = filters
            )
        return userSelectionPagingSource
    }

    fun createPagerFlow() {
        val pager = Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { createPagingSource() }
        )
        // cachedIn keeps loaded pages in viewModelScope so a new collector reuses them; calling
        // createPagerFlow again swaps in a separate flow with its own cache.
        userList = pager.flow.cachedIn(viewModelScope)
    }

    override fun showVehicle(vehicleEntity: VehicleListItem?) {
        removeVehicleFilters()
        // A null vehicle only clears the vehicle filter, widening the list back to all matching
        // users.
        vehicleEntity?.let {
            filters.add(VehicleFilter(it))
        }

        invalidatePaging()
    }

    override fun setSearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        searchQuery?.let {
            // Null and "" both just clear the search filter; for example "ab" followed by ""
            // leaves no SearchQueryFilter.
            if (it.isNotEmpty())
                filters.add(SearchQueryFilter(it))
        }
        invalidatePaging()
    }


    fun invalidatePaging() {
        // The factory runs only once the pager flow is collected, so before that there is no
        // source; skipping is harmless because the first load reads the current filters.
        if (::userSelectionPagingSource.isInitialized) {
            userSelectionPagingSource.invalidate()
        }
    }


    fun removeSearchQueryFilters() {
        // Removing through the iterator lets entries be dropped mid-walk without a
        // ConcurrentModificationException.
        filters.iterator().let {
            while (it.hasNext()) {
                val item: PagingFilter = it.next()
                if (item.isSearchQueryFilter()) {
                    it.remove()
                }
            }
        }
    }

    override fun showVehicles(roles: List<Int>) {

    }

    override fun getVehicleSource(): ImageLoader {
        return coilImageLoader
    }

    override fun getUserListSource() = userList

    fun removeVehicleFilters(){
        filters.iterator().let {
            while (it.hasNext()) {
                val item: PagingFilter = it.next()
                if (item.isVehicleFilter()) {
                    it.remove()
                }
            }
        }
    }

}
