/*
 * Declares storage operations on user-vehicle link rows: inserting, deleting and clearing them,
 * listing a vehicle's users or a user's vehicles, and an update keyed by assigner, user and
 * vehicle that returns an Int.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle

import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.model.OpVehicleReference

interface OpVehicleDAO {

    suspend fun insert(data: OpVehicleEntity)

    suspend fun insertAll(data: List<OpVehicleEntity>)

    suspend fun clearTable()

    /**
     * Unpaged, this overload returns link references; the limit and offset overloads return full
     * user rows for one page.
     */
    fun getUsersForVehicle(vehId: String): List<OpVehicleReference>

    fun getUsersForVehicle(vehId: String, limit: Int, offset: Int): List<UserEntity>

    suspend fun getUsersForVehicleIncludingTechnician(vehId: String, limit: Int, offset: Int): List<UserEntity>

    fun getUsersForVehicle(searchQuery: String, vehId: String, limit: Int, offset: Int): List<UserEntity>

    suspend fun getUsersForVehicleIncludingTechnician(searchQuery: String, vehId: String, limit: Int, offset: Int): List<UserEntity>

    fun getVehiclesForUser(userId: String): List<OpVehicleReference>

    suspend fun deleteAll(data: List<OpVehicleEntity>)

    suspend fun updateFromULF(assignedBy: String, userId: String, vehId: String): Int
}
