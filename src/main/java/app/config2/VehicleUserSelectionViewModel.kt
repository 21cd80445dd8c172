/*
 * Backs a paged user list for picking users for a vehicle, and reloads it when the search text,
 * the chosen vehicle or the role list changes. Each setter edits shared filter state and then
 * calls invalidatePaging, which invalidates the latest paging source. Pager then calls
 * createPagingSource again, which hands the same activeFilters list to a new
 * UserSelectionPagingSource. The base URL is collected from a use-case flow on the IO dispatcher
 * into baseUrlState, which starts as an empty string. Image loading is handed off to the injected
 * Coil loader.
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
import kotlinx.coroutines.flow.StateFlow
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

class VehicleUserSelectionViewModel(
    private val getPageUsersForVehicleUseCase: GetPageUsersForVehicleUseCase,
    private val getUserBaseUrlUseCase: GetUserBaseUrlUseCase,
    private val coilImageLoader: ImageLoader
) : ViewModel(), VehicleListContract {

    /**
     * Assigned by initPagingFlow during init, and cachedIn keeps loaded pages for the ViewModel's
     * lifetime so new collectors reuse them.
     */
    lateinit var userList: Flow<PagingData<Any>>

    private val baseUrlState = MutableStateFlow("")

    /**
     * The same list object goes to every paging source that createPagingSource builds, so edits
     * made here are what the next source receives after invalidation.
     */
    private var activeFilters = arrayListOf<PagingFilter>()

    private val roles: ArrayList<Int> = arrayListOf(1, 2, 3, 4)

    /**
     * Holds the most recent source built by Pager; it stays uninitialized until the first load,
     * which is why invalidatePaging checks isInitialized.
     */
    lateinit var userSelectionPagingSource: UserSelectionPagingSource

    init {
        viewModelScope.launch(Dispatchers.IO) {
            getUserBaseUrlUseCase.invoke().collectLatest {
                baseUrlState.emit(it)
            }
        }
        initPagingFlow()
    }

    /**
     * Replaces any existing search filter, so null or "" clears the search and adds nothing, while
     * "abc" swaps the old filter for a new one.
     */
    override fun setSearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        if(!searchQuery.isNullOrEmpty())
            activeFilters.add(SearchQueryFilter(searchQuery))

        invalidatePaging()
    }

    override fun showVehicle(vehicleEntity: VehicleListItem?) {
        removeVehicleFilters()
        if(vehicleEntity != null)
            activeFilters.add(VehicleFilter(vehicleEntity))
        invalidatePaging()
    }

    override fun getBaseUrl(): StateFlow<String> {
        return baseUrlState.asStateFlow()
    }

    override fun getVehicleSource(): ImageLoader {
        return coilImageLoader
    }

    /**
     * Overwrites the contents of the same roles list in place rather than replacing the list, then
     * reloads.
     */
    override fun showVehicles(roles: List<Int>) {
        this.roles.clear()
        this.roles.addAll(roles)
        invalidatePaging()
    }

    override fun getUserListSource(): Flow<PagingData<Any>> {
        return userList
    }

    fun initPagingFlow() {
        userList = Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = {
                createPagingSource()
            }
        ).flow.cachedIn(viewModelScope)
    }

    private fun createPagingSource(): UserSelectionPagingSource {
        userSelectionPagingSource = UserSelectionPagingSource(
            userSelectionType = UserSelectionType.ASSIGNED_WITH_TECHNICIAN,
            getPageUsersForVehicleUseCase = getPageUsersForVehicleUseCase,
            pagingFilters = activeFilters
        )
        return userSelectionPagingSource
    }

    /**
     * Before the first load no source exists, so this does nothing; otherwise Pager reacts by
     * calling createPagingSource again.
     */
    fun invalidatePaging() {
        if(::userSelectionPagingSource.isInitialized)
            userSelectionPagingSource.invalidate()
    }

    fun removeSearchQueryFilters() {
        // An explicit iterator lets matching filters be removed during the walk without a
        // ConcurrentModificationException.
        val iterator = activeFilters.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if(next.isSearchQueryFilter())
                iterator.remove()
        }
    }
    fun removeVehicleFilters() {
        val iterator = activeFilters.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if(next.isVehicleFilter())
                iterator.remove()
        }
    }
}
