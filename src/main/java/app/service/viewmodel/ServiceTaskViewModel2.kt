/*
 * Exposes a paged list of services whose query is shaped by a mutable list of filters, a task list
 * for one vehicle, and one event state for the results of adding, editing and deleting tasks.
 * Filter setters change the list and then invalidate the current paging source, so the Pager asks
 * its factory for a new source built with the updated filters. Task loads and the three task
 * changes run the use cases on the IO dispatcher. Each pushes its results into a StateFlow that
 * the UI reads through the getters.
 */
package app.service.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.service.ServicePagingSource
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ServiceTaskViewModel2(
    private val getPageServiceUseCase: GetPageServiceUseCase,
    private val getServiceTasksForVehicleUseCase: GetServiceTasksForVehicleUseCase,
    private val addServiceTaskUseCase: AddServiceTaskUseCase,
    private val editServiceTaskUseCase: EditServiceTaskUseCase,
    private val deleteServiceTaskUseCase: DeleteServiceTaskUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase
) : ViewModel() {

    /**
     * Holds the most recent source built by the factory or passed to setPagingSource. It stays
     * unset until the Pager is first collected, so reading it earlier through getPagingSource
     * throws.
     */
    private lateinit var pagingSource: ServicePagingSource

    private lateinit var serviceList: Flow<PagingData<ServiceListItem>>

    /**
     * The setters remove a kind of filter before adding it again, so this list holds at most one
     * group, one search and one vehicle filter at a time.
     */
    private var filters = ArrayList<PagingFilter>()

    /**
     * Starts as RepoIdeal and then holds the latest result of adding, editing or deleting a task.
     * Because it is a StateFlow, emitting a value equal to the current one does not notify
     * collectors again.
     */
    private val mutableIdeal = MutableStateFlow<RepoEvent>(RepoIdeal)
    private var ideal = mutableIdeal.asStateFlow()

    private val mutableTasks = MutableStateFlow<List<ServiceTaskListItem>>(emptyList())
    private var tasks = mutableTasks.asStateFlow()

    init {
        initServiceList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initServiceList() {

        // Loads pages of 100 items, including the first load, with no placeholders. cachedIn keeps
        // the loaded pages in viewModelScope, so collectors that resubscribe get the cached data
        // instead of a new load.
        serviceList = Pager(
            config = PagingConfig(
                pageSize = 100,
                enablePlaceholders = false,
                initialLoadSize = 100
            ),
            pagingSourceFactory = {
                createPagingFlow()
            }
        ).flow.cachedIn(viewModelScope) as Flow<PagingData<ServiceListItem>>
    }

    /**
     * The Pager calls this when the flow is first collected and again after each invalidation.
     * Recording the new source here lets invalidatePagingSource reach the live one.
     */
    private fun createPagingFlow(): ServicePagingSource {

        pagingSource = ServicePagingSource(
            getPageServiceUseCase,
            executeDateULFWorkerUseCase,
            filters
        )

        return pagingSource
    }

    fun getTasks(): StateFlow<List<ServiceTaskListItem>> = tasks

    fun getPagingSource(): ServicePagingSource = pagingSource

    fun getIdeal(): StateFlow<RepoEvent> = ideal

    fun getServiceList(): Flow<PagingData<ServiceListItem>> = serviceList

    /**
     * An empty id emits nothing, so the list keeps its previous contents.
     */
    fun loadTasksForVehicle(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (vehicleId.isNotEmpty()) {
                mutableTasks.emit(getServiceTasksForVehicleUseCase(vehicleId))
            }
        }
    }

    /**
     * A null or empty query falls back to the vehicle's full task list, so clearing the search
     * restores the unfiltered tasks. Only that fallback path checks for an empty vehicle id.
     */
    fun filterVehicleTasks(vehicleId: String, query: String?) {
        if (!query.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                mutableTasks.emit(getServiceTasksForVehicleUseCase(vehicleId, query))
            }
        } else {
            loadTasksForVehicle(vehicleId)
        }
    }

    /**
     * Before the Pager has built any source, this does nothing. Filter changes made then still
     * apply, because the first source is built with the filters current at that time.
     */
    fun invalidatePagingSource() {
        if (this::pagingSource.isInitialized)
            getPagingSource().invalidate()
    }

    private fun removeGroupFilters() {
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isGroupFilter()) {
                iterator.remove()
            }
        }
    }

    private fun removeSearchFilters() {
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isSearchQueryFilter()) {
                iterator.remove()
            }
        }
    }

    private fun removeVehicleFilters() {
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isVehicleFilter()) {
                iterator.remove()
            }
        }
    }

    /**
     * Also drops any vehicle filter, and null clears both. For example, [Group A, Vehicle V,
     * Search "oil"] with group B passed becomes [Search "oil", Group B].
     */
    fun setGroupFilter(groupListItem: GroupListItem?) {

        removeGroupFilters()
        removeVehicleFilters()

        if (groupListItem != null) {
            filters.add(GroupFilter(groupListItem))
        }

        invalidatePagingSource()
    }

    /**
     * Later invalidations target this source until the factory builds a new one and overwrites it.
     */
    fun setPagingSource(pagingSource: ServicePagingSource) {
        this.pagingSource = pagingSource
    }

    /**
     * Only changes what getServiceList returns; the Pager created in init keeps running unchanged.
     */
    fun setServiceList(serviceList: Flow<PagingData<ServiceListItem>>) {
        this.serviceList = serviceList
    }

    /**
     * A null or empty query only removes the existing search filter.
     */
    fun setSearchQuery(query: String?) {

        removeSearchFilters()

        if (!query.isNullOrEmpty()) {
            filters.add(SearchQueryFilter(query))
        }
        invalidatePagingSource()
    }

    fun setVehicleFilter(vehicleEntity: VehicleListItem?) {

        removeVehicleFilters()

        if (vehicleEntity != null) {
            filters.add(VehicleFilter(vehicleListItem = vehicleEntity))
        }

        invalidatePagingSource()
    }

    /**
     * Each value from the use case flow is forwarded. An exception becomes a RepoError that
     * carries its message.
     */
    fun addServiceTask(serviceTaskEntity: ServiceTaskEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            addServiceTaskUseCase(serviceTaskEntity)
                .catch { mutableIdeal.emit(RepoError(it.message)) }
                .collect { result ->
                    mutableIdeal.emit(result)
                }
        }
    }

    /**
     * A failure sets the state back to RepoIdeal rather than to a RepoError.
     */
    fun deleteServiceTask(serviceTaskEntity: ServiceTaskEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteServiceTaskUseCase(serviceTaskEntity)
                .catch { mutableIdeal.emit(RepoIdeal) }
                .collect { result ->
                    mutableIdeal.emit(result)
                }
        }
    }

    /**
     * As with deleting, an exception resets the state to RepoIdeal, and every emitted result is
     * forwarded.
     */
    fun editServiceTask(serviceTaskEntity: ServiceTaskEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            editServiceTaskUseCase(serviceTaskEntity)
                .catch { mutableIdeal.emit(RepoIdeal) }
                .collect { result ->
                    mutableIdeal.emit(result)
                }
        }
    }
}
