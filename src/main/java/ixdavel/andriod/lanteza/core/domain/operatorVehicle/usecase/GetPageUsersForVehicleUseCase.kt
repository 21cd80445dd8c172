/*
 * Groups the paged user queries for one vehicle in a single class, passing each call's arguments
 * unchanged to the repository and returning its list as is. Each query has a search variant that
 * takes the search text as an extra first parameter. The roles queries take no vehicle id, only
 * limit, offset and role codes.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class GetPageUsersForVehicleUseCase(
    private val operatorVehicleRepository: OperatorVehicleRepository
) {
    /**
     * Limit and offset go straight through, so what a zero or negative limit does is decided by
     * the repository implementation.
     */
    suspend fun getUsersForVehicle(vehId: String, limit: Int, offset: Int): List<UserListItem> {
        return operatorVehicleRepository.getUsersForVehicle(vehId, limit, offset)
    }
    suspend fun getUsersForVehicleIncludingTechnician(vehId: String, limit: Int, offset: Int): List<UserListItem> {
        return operatorVehicleRepository.getUsersForVehicleIncludingTechnician(vehId, limit, offset)
    }

    suspend fun getUsersForVehicleWithRoles(limit: Int, offset: Int, roles: List<Int>): List<UserListItem> {
        return operatorVehicleRepository.getUsersForVehicleWithRoles(limit, offset, roles)
    }

    // Variants with search parameter
    suspend fun getUsersForVehicle(searchParam: String, vehId: String, limit: Int, offset: Int): List<UserListItem> {
        return operatorVehicleRepository.getUsersForVehicle(searchParam, vehId, limit, offset)
    }

    suspend fun getUsersForVehicleIncludingTechnician(searchParam: String, vehId: String, limit: Int, offset: Int): List<UserListItem> {
        return operatorVehicleRepository.getUsersForVehicleIncludingTechnician(searchParam, vehId, limit, offset)
    }

    suspend fun getUsersForVehicleWithRoles(searchParam: String, limit: Int, offset: Int, roles: List<Int>): List<UserListItem> {
        return operatorVehicleRepository.getUsersForVehicleWithRoles(searchParam, limit, offset, roles)
    }
}
