/*
 * Links operators (users) to vehicles through a local store. Each read switches to Dispatchers.IO,
 * asks opVehicleDAO or userDAO for rows, and maps them to UserListItem, except the vehicle lookup,
 * which returns references as the DAO gives them. updateUsersForVehicle replaces all link rows for
 * one vehicle: it deletes the old rows, then inserts one row per given user, stamped with the
 * stored current user's id. The other two deprecated members return fixed results without touching
 * storage.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.user.UserDAO
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.model.OpVehicleReference
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class OperatorVehicleRepositoryImpl(
    private val opVehicleDAO: OpVehicleDAO,
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val userDAO: UserDAO,
    private val syncServiceV2: SyncServiceV2
):OperatorVehicleRepository{
    /**
     * Unpaged overload. Each row carries both userInfo and an opVehicleEntity, and only userInfo
     * is mapped here. updateUsersForVehicle relies on this overload for the full current list.
     */
    override suspend fun getUsersForVehicle(vehId:String):List<UserListItem> = withContext(Dispatchers.IO){
        opVehicleDAO.getUsersForVehicle(vehId).map { it.userInfo.toUserListItem() }
    }
    /**
     * limit and offset go straight to the DAO, so paging rules such as a zero limit are set by its
     * query.
     */
    override suspend fun getUsersForVehicle(vehId:String, limit:Int, offset:Int):List<UserListItem> = withContext(Dispatchers.IO){
        opVehicleDAO.getUsersForVehicle(vehId,limit, offset).map { it.toUserListItem() }
    }

    /**
     * Same paging as above, with searchParam passed through as a filter.
     */
    override suspend fun getUsersForVehicle(searchParam:String, vehId:String, limit:Int, offset:Int):List<UserListItem> = withContext(Dispatchers.IO){
        opVehicleDAO.getUsersForVehicle(searchParam, vehId, limit, offset).map { it.toUserListItem() }
    }

    /**
     * Same paging as getUsersForVehicle, but through a DAO query whose name says it also admits
     * technicians.
     */
    override suspend fun getUsersForVehicleIncludingTechnician(vehId:String, limit:Int, offset:Int):List<UserListItem> = withContext(Dispatchers.IO){
        opVehicleDAO.getUsersForVehicleIncludingTechnician(vehId, limit, offset).map { it.toUserListItem() }
    }

    override suspend fun getUsersForVehicleIncludingTechnician(searchParam:String, vehId:String, limit:Int, offset:Int):List<UserListItem> = withContext(Dispatchers.IO){
        opVehicleDAO.getUsersForVehicleIncludingTechnician(searchParam, vehId, limit, offset).map { it.toUserListItem() }
    }

    /**
     * No vehicle id is taken. Results come from userDAO filtered only by roles, so they are the
     * same for every vehicle.
     */
    override suspend fun getUsersForVehicleWithRoles(limit:Int, offset:Int, roles:List<Int>):List<UserListItem> = withContext(Dispatchers.IO){
        userDAO.getAllOfRoles( limit, offset, roles).map { it.toUserListItem() }
    }
    override suspend fun getUsersForVehicleWithRoles(searchParam:String, limit:Int, offset:Int, roles:List<Int>):List<UserListItem> = withContext(Dispatchers.IO){
        userDAO.getAllOfRoles(searchParam, limit, offset, roles).map { it.toUserListItem() }
    }
    /**
     * Returns the DAO's references unmapped.
     */
    override suspend fun getVehiclesForUser(userId:String):List<OpVehicleReference> = withContext(Dispatchers.IO){
        opVehicleDAO.getVehiclesForUser(userId)
    }

    @Deprecated("No longer supported")
    override suspend fun updateUsersForVehicle(vehId: String, users: List<UserListItem>): Boolean {
        // List equality depends on order: [a, b] against [b, a] is not equal, so the rows are
        // rewritten even though the set of users is the same.
        val oldUserIds = getUsersForVehicle(vehId).map { it.userId }
        val userIds = users.map { it.userId }
        if (oldUserIds == userIds) return false // Old Ids and new ids match
        // Every existing link row for the vehicle is removed before new rows are added, so an
        // empty users list leaves the vehicle with no users. Nothing is removed while no current
        // user is stored.
        if (userDAO.getCurrentUser() != null) opVehicleDAO.deleteAll(opVehicleDAO.getUsersForVehicle(vehId).map { it.opVehicleEntity })
        val opVehicles = ArrayList<OpVehicleEntity>()
        // Throws NullPointerException when no current user is stored; the old rows are then kept.
        val currentUser: UserManagerRef = userDAO.getCurrentUser()!!
        // One row per list entry, so a userId repeated in users yields two link rows.
        for (user in users) {
            opVehicles.add(OpVehicleEntity(0L, currentUser.entity.userId, user.userId, vehId, 1))
        }
        opVehicleDAO.insertAll(opVehicles)
        return true
    }

    /**
     * Always returns false and changes nothing.
     */
    @Deprecated("No longer supported")
    override suspend fun updateVehiclesForUser(
        userId: String,
        vehicles: List<VehicleListItem>
    ): Boolean  = false

    /**
     * Always returns a new RecordSyncError without making any server call.
     */
    @Deprecated("No longer supported")
    override suspend fun sendRecordToServer(
        token: String,
        userId: String?,
        vehId: String?
    ): SyncResult = RecordSyncError()

}
