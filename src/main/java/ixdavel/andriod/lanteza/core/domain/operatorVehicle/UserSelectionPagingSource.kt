/*
 * Loads one page of users for a selection list, picking the GetPageUsersForVehicleUseCase query
 * from the UserSelectionType and from whether a search query filter is present. getEntities reads
 * the search text and the first VehicleFilter out of pagingFilters, then passes limit and offset
 * straight through to the chosen query. getEntitiesFromServer returns without doing any work.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle

import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetPageUsersForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * pagingFilters is read again on every page load, and getEntities uses only the search query
 * filter and the first VehicleFilter from it.
 */
class UserSelectionPagingSource(
    private val userSelectionType: UserSelectionType,
    private val roles: List<Int> = emptyList(),
    private val getPageUsersForVehicleUseCase: GetPageUsersForVehicleUseCase,
    private val pagingFilters: List<PagingFilter>
) : PagingSourceHelper() {

    override suspend fun getEntities(limit: Int, offset: Int): List<UserListItem> {
        // Extract the search query from the filters, if present
        val hasSearchQuery = pagingFilters.any { it.isSearchQueryFilter() }
        // searchQuery stays null when no filter matches, so each branch below applies !! only
        // inside its hasSearchQuery check.
        val searchQuery =
            if (hasSearchQuery) (pagingFilters.firstOrNull { it.isSearchQueryFilter() } as SearchQueryFilter).searchQuery else null

        val vehicleFilter = pagingFilters.filterIsInstance<VehicleFilter>().firstOrNull()

        // With no vehicle filter or a null vehId, the empty string is passed as the vehicle group
        // id.
        val vehicleGroupId = vehicleFilter?.vehicleListItem?.vehId ?: ""

        // Fetch the entities based on the selection type and filters
        return when (userSelectionType) {
            UserSelectionType.ONLY_ASSIGNED_OPS ->
                if (hasSearchQuery) {
                    getPageUsersForVehicleUseCase.getUsersForVehicle(searchQuery!!, vehicleGroupId, limit, offset)
                } else getPageUsersForVehicleUseCase.getUsersForVehicle(vehicleGroupId, limit, offset)

            UserSelectionType.ASSIGNED_WITH_TECHNICIAN ->
                if (hasSearchQuery) {
                    getPageUsersForVehicleUseCase.getUsersForVehicleIncludingTechnician(
                        searchQuery!!,
                        vehicleGroupId,
                        limit,
                        offset
                    )
                } else getPageUsersForVehicleUseCase.getUsersForVehicleIncludingTechnician(
                    vehicleGroupId,
                    limit,
                    offset
                )

            // This branch ignores the vehicle filter and needs a non-empty roles list, so with the
            // default emptyList() it throws instead of loading a page.
            UserSelectionType.USERS_WITH_ROLE ->
                if (roles.isEmpty()) {
                    throw IllegalArgumentException("Roles list cannot be empty")
                } else {
                    if (hasSearchQuery) {
                        getPageUsersForVehicleUseCase.getUsersForVehicleWithRoles(
                            searchQuery!!,
                            limit,
                            offset,
                            roles
                        )
                    } else getPageUsersForVehicleUseCase.getUsersForVehicleWithRoles(
                        limit,
                        offset,
                        roles
                    )
                }
        }
    }

    override suspend fun getEntitiesFromServer():Unit
    {
        return Unit
    }
}
