/*
 * Supplies a paged list of users of the USERS_WITH_ROLE selection, restricted to a role list that
 * starts as 1 and 2 and narrowed by optional vehicle and search-query filters. Every change to
 * roles or filters mutates a list and then invalidates the newest paging source. Paging responds
 * by calling the factory, which builds a new UserSelectionPagingSource from the current roles and
 * filters. It also exposes an image loader and a base URL that begins empty and tracks a use-case
 * flow for the ViewModel's lifetime.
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

class UserSelectionViewModel(
    private val getPageUsersForVehicleUseCase: GetPageUsersForVehicleUseCase,
    private val getUserBaseUrlUseCase: GetUserBaseUrlUseCase,
    private val coilImageLoader: ImageLoader,
) : ViewModel(), VehicleListContract {

    private val _baseUrl = MutableStateFlow("")
    /**
     * Callers see "" until the use case's first URL is emitted from the collector in init.
     */
    override fun getBaseUrl() = _baseUrl.asStateFlow()


    lateinit var userList: Flow<PagingData<Any>>
    private var filters = arrayListOf<PagingFilter>()
    /**
     * Mutated in place by showVehicles and read by each newly built paging source.
     */
    private val roles = arrayListOf(1, 2)
    /**
     * Always the latest source built by the factory, so invalidatePaging reaches the one in use.
     */
    lateinit var userSelectionPagingSource: UserSelectionPagingSource

    init {
        viewModelScope.launch(Dispatchers.Default) {
            getUserBaseUrlUseCase.invoke().collectLatest {
                _baseUrl.emit(it)
            }
        }
        // Sets userList before construction finishes, so getUserListSource can be called
        // immediately.
        createPagerFlow()
    }

    private fun createPagingSource(): UserSelectionPagingSource {
        userSelectionPagingSource =
            UserSelectionPagingSource(
                UserSelectionType.USERS_WITH_ROLE,
                roles,
                getPageUsersForVehicleUseCase,
                filters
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
        // Pages stay cached in viewModelScope across collectors; rerunning createPagerFlow
        // replaces userList with an independent flow.
        userList = pager.flow.cachedIn(viewModelScope)
    }


    override fun showVehicle(vehicleEntity: VehicleListItem?) {
        removeVehicleFilters()
        // Passing null only drops the existing vehicle filter.
        vehicleEntity?.let {
            filters.add(VehicleFilter(it))
        }
        invalidatePaging()
    }

    override fun setSearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        searchQuery?.let {
            // An empty or null query only removes the previous search filter.
            if (it.isNotEmpty())
                filters.add(SearchQueryFilter(it))
        }
        invalidatePaging()
    }

    fun invalidatePaging() {
        // Before the flow is first collected no source exists, and the initial load picks up the
        // current state anyway.
        if (::userSelectionPagingSource.isInitialized) {
            userSelectionPagingSource.invalidate()
        }
    }


    fun removeSearchQueryFilters() {
        // Iterator removal avoids a ConcurrentModificationException while deleting during the
        // loop.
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
        // Replace the role filter only when the requested roles differ from the current ones
        if (!this.roles.containsAll(roles) || !roles.containsAll(this.roles)) {
            this.roles.clear()
            this.roles.addAll(roles)
            invalidatePaging()
        }
    }

    override fun getVehicleSource(): ImageLoader {
        return coilImageLoader
    }

    override fun getUserListSource() = userList

    fun removeVehicleFilters() {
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
