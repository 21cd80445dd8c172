/*
 * Backs an expense list screen with a paged list and a separate per-vehicle task list. The Pager
 * builds a new ExpensePagingSource from the shared filters list each time the current source is
 * invalidated, so every filter method edits that list and then invalidates to reload.
 * vehicleExpensesFlow holds non-paged tasks for one vehicle, optionally narrowed by a search
 * query. Add, edit and delete collect their use case flows on the IO dispatcher and publish each
 * value, or RepoIdeal on error, to idealFlow.
 */
package expense.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.domain.expense.ExpensePagingSource
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseTaskUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseTaskUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseTaskUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetPageExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ExpenseListViewModel(private val getPageExpenseUseCase: GetPageExpenseUseCase,
                           private val getExpenseTasksForVehicleUseCase: GetExpenseTasksForVehicleUseCase,
                           private val addExpenseTaskUseCase: AddExpenseTaskUseCase,
                           private val editExpenseTaskUseCase: EditExpenseTaskUseCase,
                           private val deleteExpenseTaskUseCase: DeleteExpenseTaskUseCase,
                           private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase): ViewModel() {

    /**
     * Assigned once in init; cachedIn(viewModelScope) keeps loaded pages for collectors for as
     * long as the ViewModel lives.
     */
    lateinit var expenseList : Flow<PagingData<Any>>

    /**
     * Holds the most recently created source, replaced on every reload; it stays uninitialized
     * until the Pager first loads, hence the isInitialized check before invalidating.
     */
    lateinit var pagingSource: ExpensePagingSource

    /**
     * The same list object is passed to each new ExpensePagingSource; the filter methods keep at
     * most one group, one search and one vehicle filter in it.
     */
    private val filters = ArrayList<PagingFilter>()

    /**
     * Starts at RepoIdeal and is typed Any because it carries whatever the add, edit and delete
     * flows emit; as a StateFlow, a value equal to the current one does not notify collectors.
     */
    private val _idealState = MutableStateFlow<Any>(RepoIdeal)
    val idealFlow: StateFlow<Any> = _idealState.asStateFlow()

    private val _vehicleExpensesState = MutableStateFlow<List<ExpenseTaskItem>>(listOf())
    val vehicleExpensesFlow: StateFlow<List<ExpenseTaskItem>> = _vehicleExpensesState.asStateFlow()

    init {
        initExpenseList()
    }

    /**
     * Called by the Pager factory; it must return a fresh instance each time, because Paging never
     * reuses a source once it has been invalidated.
     */
    private fun createPagingFlow(): PagingSource<Int, Any> {
        pagingSource = ExpensePagingSource(getPageExpenseUseCase,executeDateULFWorkerUseCase, filters)
        return pagingSource
    }

    /**
     * Removes through the iterator so the list can be changed during the loop; the same pattern
     * appears in the two methods below.
     */
    private fun removeGroupFilters(){
        filters.iterator().let { iterator ->
            while (iterator.hasNext()){
                val filter = iterator.next()
                if(filter.isGroupFilter()){
                    iterator.remove()
                }
            }
        }
    }

    private fun removeSearchFilters(){
        filters.iterator().let { iterator ->
            while (iterator.hasNext()){
                val filter = iterator.next()
                if(filter.isSearchQueryFilter()){
                    iterator.remove()
                }
            }
        }
    }

    private fun removeVehicleFilters(){
        filters.iterator().let { iterator ->
            while (iterator.hasNext()){
                val filter = iterator.next()
                if(filter.isVehicleFilter()){
                    iterator.remove()
                }
            }
        }
    }

    /**
     * initialLoadSize equals pageSize, so the first load fetches 100 items like every later page;
     * with placeholders off, the list holds only loaded items.
     */
    private fun initExpenseList() {
        expenseList = Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            PagingConfig(pageSize = 100,enablePlaceholders = false, initialLoadSize = 100)
        ) {
           createPagingFlow()
        }.flow.cachedIn(viewModelScope)
    }

    fun loadVehicleExpenses(vehicleId: String){
        viewModelScope.launch(Dispatchers.IO) {
            // An empty vehicleId does nothing, leaving the previous list in the flow.
            if(vehicleId.isNotEmpty()) _vehicleExpensesState.emit(getExpenseTasksForVehicleUseCase.invoke(vehicleId))
        }
    }

    fun searchVehicleExpenses(vehicleId: String, searchQuery: String?){
        // A null or empty query falls back to the plain vehicle load; a non-empty query is sent
        // even when vehicleId is empty.
        if(searchQuery.isNullOrEmpty()) loadVehicleExpenses(vehicleId)
        else viewModelScope.launch(Dispatchers.IO) {
            _vehicleExpensesState.emit(getExpenseTasksForVehicleUseCase.invoke(vehicleId,searchQuery))
        }
    }

    fun invalidatePagingSource(){
        // Before the first load this is a no-op, but filter changes are still kept and used when
        // the first source is created.
        if(this::pagingSource.isInitialized) pagingSource.invalidate()
    }


    fun filterByGroup(groupListItem: GroupListItem?){
        // Picking a group also drops any vehicle filter, and passing null clears both.
        removeGroupFilters()
        removeVehicleFilters()
        groupListItem?.let {
            filters.add(GroupFilter(it))
        }
        invalidatePagingSource()
    }

    fun filterBySearchQuery(searchQuery: String?){
        removeSearchFilters()
        // An empty query is treated like null and only clears the search filter.
        if(!searchQuery.isNullOrEmpty()){
            filters.add(SearchQueryFilter(searchQuery))
        }
        invalidatePagingSource()
    }

    fun filterByVehicle(vehicleEntity: VehicleListItem?){
        // Unlike filterByGroup, this leaves any group filter in place.
        removeVehicleFilters()

        vehicleEntity?.let {
            filters.add(VehicleFilter(it))
        }
        invalidatePagingSource()
    }

    fun addExpense(expenseTaskEntity: ExpenseTaskEntity){
        viewModelScope.launch(Dispatchers.IO) {
            // On an upstream error, catch resets the state to RepoIdeal; otherwise each emitted
            // result is published as it arrives.
            addExpenseTaskUseCase.invoke(expenseTaskEntity).catch {
                _idealState.emit(RepoIdeal)
            }.collectLatest {
                _idealState.emit(it)
            }
        }
    }

    fun deleteExpense(expenseTaskEntity: ExpenseTaskEntity){
        viewModelScope.launch(Dispatchers.IO) {
            deleteExpenseTaskUseCase.invoke(expenseTaskEntity).catch {
                _idealState.emit(RepoIdeal)
            }.collectLatest {
                _idealState.emit(it)
            }
        }
    }

    fun editExpense(expenseTaskEntity: ExpenseTaskEntity){
        viewModelScope.launch(Dispatchers.IO) {
            editExpenseTaskUseCase.invoke(expenseTaskEntity).catch {
                _idealState.emit(RepoIdeal)
            }.collectLatest {
                _idealState.emit(it)
            }
        }
    }

}
