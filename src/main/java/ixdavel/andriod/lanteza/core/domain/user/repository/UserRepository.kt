/*
 * Declares the user data contract: reading one user by id or the current user, paged listing with
 * or without a search query, and adding or editing a user together with a vehicle list. It also
 * covers changing roles, syncing one record to the server for a SyncResult, and flows for the base
 * URL, the user count, the current user and the add-user flag.
 */
package ixdavel.andriod.lanteza.core.domain.user.repository

import ixdavel.andriod.lanteza.core.data.RepoEvent
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface UserRepository {

    suspend fun sendRecordToServer(token : String, userId : String, operation : SyncOperation): SyncResult

    suspend fun getUser(userId : String) : UserItem

    suspend fun getCurrentUser() : UserItem

    /**
     * Add and edit return a Flow of RepoEvent instead of a result, so the caller must collect it
     * to observe the events.
     */
    suspend fun addRecord(userItem: UserItem, vehicles : List<VehicleListItem> ) : Flow<RepoEvent>

    suspend fun changeRole(roleId : Int)

    suspend fun editRecord(userItem: UserItem, vehicles : List<VehicleListItem> ) : Flow<RepoEvent>

    suspend fun getBaseUrl() : Flow<String>

    suspend fun getPage(searchQuery: String, limit: Int, offset: Int) : List<UserListItem>

    suspend fun getPage(limit: Int, offset: Int) : List<UserListItem>

    suspend fun getUserCount() : Flow<Int>

    fun getCurrentUserFlow() : Flow<UserItem?>

    fun showAddUserFlag() : Flow<Boolean>

    companion object{
        const val USERID_PLACEHOLDER = "xxx"
        const val TAG = "UserRepository"
    }
}
