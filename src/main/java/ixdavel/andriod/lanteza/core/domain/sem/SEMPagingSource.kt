/*
 * Supplies pages of SEM list items to the shared paging helper and picks the GetPageSEMUseCase
 * overload from the active filters. getEntitiesFromServer separately runs
 * ExecuteDateULFWorkerUseCase for the STARTING_ENDING_MILEAGE table. forOperator is passed
 * unchanged into every page query.
 */
package ixdavel.andriod.lanteza.core.domain.sem

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class SEMPagingSource(
    private val forOperator: Boolean,
    private val getPageSEMUseCase: GetPageSEMUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>
) : PagingSourceHelper() {
    override suspend fun getEntities(
        limit: Int,
        offset: Int
    ): Any? {
        // The lookups below find filters by class, so a filter reporting isVehicleFilter or
        // isGroupFilter as true must also be that class, or the cast throws.
        val vehicleFilter = pagingFilters.any { it.isVehicleFilter() }
        val groupFilter = pagingFilters.any { it.isGroupFilter() }
        // A vehicle filter takes precedence over a group filter
        return if (vehicleFilter) {
            val vehicle = pagingFilters.find { it is VehicleFilter } as VehicleFilter
            getPageSEMUseCase.invoke(limit, offset, forOperator, vehicle.vehicleListItem)
        } else if (groupFilter) {
            val group = pagingFilters.find { it is GroupFilter } as GroupFilter
            getPageSEMUseCase.invoke(limit, offset, forOperator, group.groupListItem)
        } else {
            // With no vehicle or group filter, every record is paged, and forOperator still
            // applies.
            getPageSEMUseCase.invoke(limit, offset, forOperator)
        }
    }

    /**
     * When a group filter is active, this step is skipped. Vehicle-filtered and unfiltered lists
     * both run the worker.
     */
    override suspend fun getEntitiesFromServer() {
        val groupFilter = pagingFilters.any { it.isGroupFilter() }
        if (groupFilter) return

        executeDateULFWorkerUseCase.invoke(
            scrollingTable = "STARTING_ENDING_MILEAGE"
        )
    }
}
