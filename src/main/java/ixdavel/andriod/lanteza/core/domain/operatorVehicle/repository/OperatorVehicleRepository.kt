package ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.model.OpVehicleReference
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Operator-vehicle assignment store. Overloads differ only by a leading searchParam, and
 * searchParam and vehId are both String, so swapped arguments still compile. The roles-filtered
 * queries take no vehId, so only roles and search narrow them. Reads return lists or a Boolean and
 * expose no failure type. Only sendRecordToServer reports sync status, through SyncResult; a null
 * vehId selects the user-centric form.
 */
interface OperatorVehicleRepository {
    /**
     * Get list of users assigned to a vehicle (paginated)
     */
    suspend fun getUsersForVehicle(vehId: String, limit: Int, offset: Int): List<UserListItem>

    /**
     * Get list of users assigned to a vehicle with search parameter (paginated)
     */
    suspend fun getUsersForVehicle(searchParam: String, vehId: String, limit: Int, offset: Int): List<UserListItem>

    /**
     * Get list of users assigned to a vehicle including technician (paginated)
     */
    suspend fun getUsersForVehicleIncludingTechnician(vehId: String, limit: Int, offset: Int): List<UserListItem>

    /**
     * Get list of users assigned to a vehicle including technician with search parameter (paginated)
     */
    suspend fun getUsersForVehicleIncludingTechnician(searchParam: String, vehId: String, limit: Int, offset: Int): List<UserListItem>

    /**
     * Get List of users for vehicle filtered by roles (paginated)
     */
    suspend fun getUsersForVehicleWithRoles(limit: Int, offset: Int, roles: List<Int>): List<UserListItem>

    /**
     * Get List of users for vehicle filtered by roles with search parameter (paginated)
     */
    suspend fun getUsersForVehicleWithRoles(searchParam: String, limit: Int, offset: Int, roles: List<Int>): List<UserListItem>

    /**
     * Get list of vehicles assigned to a user
     */
    suspend fun getVehiclesForUser(userId: String): List<OpVehicleReference>

    /**
     * Get list of users assigned to a vehicle
     */
    suspend fun getUsersForVehicle(vehId: String): List<UserListItem>

    /**
     * Update users assigned to a vehicle
     */
    suspend fun updateUsersForVehicle(vehId: String, users: List<UserListItem>): Boolean

    /**
     * Update vehicles assigned to a user
     */
    suspend fun updateVehiclesForUser(userId: String, vehicles: List<VehicleListItem>): Boolean

    /**
     * Send Operator Vehicle association record to server
     * Supports user-centric (userId only) or vehicle-centric (userId + vehId) assignment
     */
    suspend fun sendRecordToServer(token: String, userId: String?, vehId: String? = null): SyncResult


}
