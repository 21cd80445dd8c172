/*
 * Loads one page of expense list items for the paging helper through a single use case, picking
 * the query shape from the active filters. A vehicle filter scopes the page to a vehicle, a group
 * filter scopes it to a group, and a search query filter narrows any of them. A separate server
 * refresh call starts a worker for the expenses table, except when a group filter is present.
 */
package ixdavel.andriod.lanteza.core.domain.expense

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetPageExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ExpensePagingSource(private val getPageExpenseUseCase: GetPageExpenseUseCase,
                          private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
                          private val pagingFilters: List<PagingFilter>) : PagingSourceHelper() {

     /**
      * The limit and offset reach the use case unchanged, and its nullable list is returned as is.
      */
     override suspend fun getEntities(limit: Int, offset: Int): List<ExpenseListItem>? {
         val vehicleFilter: Boolean = pagingFilters.any { it.isVehicleFilter() }
         val groupFilter: Boolean = pagingFilters.any { it.isGroupFilter() }
         // The nullable cast yields null when there is no search filter, so the query falls back
         // to an empty string and every branch still receives one.
         val searchFilter = pagingFilters.firstOrNull { it.isSearchQueryFilter() } as SearchQueryFilter?
         val searchQuery = searchFilter?.searchQuery ?: ""

         // The vehicle branch is taken whenever any vehicle filter exists, so it wins over a group
         // filter when both are present.
         return if (vehicleFilter && groupFilter || vehicleFilter){
             // The any() check above ensures a match, so this non-null cast only fails if
             // isVehicleFilter is true for an object that is not a VehicleFilter.
             val vFilter = pagingFilters.firstOrNull { it.isVehicleFilter() } as VehicleFilter
             getPageExpenseUseCase(limit = limit, offset = offset, vehicleListItem = vFilter.vehicleListItem, searchQuery = searchQuery)
         } else if (groupFilter){
             val gFilter = pagingFilters.firstOrNull { it.isGroupFilter() } as GroupFilter
             getPageExpenseUseCase(limit = limit, offset = offset, groupListItem = gFilter.groupListItem, searchQuery = searchQuery)
         }
         else {
             getPageExpenseUseCase(limit = limit, offset = offset, searchQuery = searchQuery)
         }
    }

    /**
     * With a group filter active, no server work is started; otherwise the worker runs for the
     * EXPENSES table.
     */
    override suspend fun getEntitiesFromServer() {
        val groupFilter: Boolean = pagingFilters.any { it.isGroupFilter() }
        if (groupFilter){
            return
        } else {
            // The first two worker flags keep their default values
            executeDateULFWorkerUseCase(scrollingTable = "EXPENSES")
        }
    }
}
