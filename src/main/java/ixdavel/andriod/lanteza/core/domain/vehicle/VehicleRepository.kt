/*
 * Declares the vehicle data contract: paged listing, adding, editing and deleting records with
 * progress as a Flow of RepoEvent, and syncing one record to the server. It also covers VIN
 * lookups, switching vehicles between active and out of service, building schedules from
 * AIServiceTask lists, count and odometer queries, and tracking the current active vehicle.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface VehicleRepository {

    /**
     * The three getPage overloads filter by name, by name and group, or by neither, always with an
     * active-type list. An omitted status list defaults to 0, 1 and 2, the same fallback
     * VehiclePagingSource applies.
     */
    suspend fun getPage(limit: Int, offset: Int, vehicleActiveType: List<VehicleActiveType>,name: String,vehicleStatuses: List<Int> = listOf(0,1,2)) : List<VehicleListItem>

    suspend fun getPage(limit: Int, offset: Int, vehicleActiveType: List<VehicleActiveType>,name: String,groupListItem: GroupListItem,vehicleStatuses: List<Int> = listOf(0,1,2)) : List<VehicleListItem>

    suspend fun getPage(limit: Int, offset: Int, vehicleActiveType: List<VehicleActiveType>,vehicleStatuses: List<Int> = listOf(0,1,2)) : List<VehicleListItem>

    /**
     * Unlike getPage, these take no active-type list and need the status list given explicitly.
     */
    suspend fun getPageByStatus(limit: Int, offset: Int,name: String,vehicleStatuses: List<Int>) : List<VehicleListItem>

    suspend fun getPageByStatus(limit: Int, offset: Int,name: String,groupListItem: GroupListItem,vehicleStatuses: List<Int>) : List<VehicleListItem>

    suspend fun getPageByStatus(limit: Int, offset: Int,vehicleStatuses: List<Int>) : List<VehicleListItem>

    /**
     * Add, edit and delete report through a Flow of RepoEvent that the caller has to collect.
     */
    suspend fun addRecord(vehicleItem : VehicleItem, assignedUsers : List<UserListItem>) : Flow<RepoEvent>

    suspend fun editRecord(vehicleItem : VehicleItem, assignedUsers : List<UserListItem>) : Flow<RepoEvent>

    suspend fun sendRecordToServer(token : String, vehId : String, operation : SyncOperation): SyncResult

    suspend fun getVehicle(vehId : String) : VehicleItem

    suspend fun totalVehicleCount() : Flow<Int>

    fun showAddVehicleFlag() : Flow<Boolean>

    suspend fun getBaseUrl() : Flow<String>

    suspend fun deleteRecord(vehicleItem : VehicleItem) : Flow<RepoEvent>

    /**
     * Not a suspend function, so it can be called outside a coroutine, though the returned Flow
     * still has to be collected inside one.
     */
    fun getDetailsFromVIN(vehicleItem: VehicleItem) : Flow<RepoEvent>

    /**
     * A plain blocking call; null when no vehicle is the current active one.
     */
    fun getCurrentActiveVehicle() : VehicleEntity?

    fun updateCurrentActiveVehicle(vehicleListItem : VehicleListItem?)

    suspend fun getVehicleFromVIN(vin : String) : String?

    suspend fun getAllVehicleTypes() : List<String>

    /**
     * Switches one vehicle, by id, between out of service and active; neither call returns a
     * result.
     */
    suspend fun makeVehicleOutOfService(vehId : String)

    suspend fun makeVehicleActive(vehId : String)

    suspend fun getVehicleParsed(vehId : String) : VehicleEntity

    /**
     * Takes the same VehicleEntity type that getVehicleParsed returns, along with the service
     * tasks.
     */
    suspend fun createScheduleForVehicle(vehicleEntity : VehicleEntity, aiServiceTasks : List<AIServiceTask>) : Flow<RepoEvent>

    suspend fun getMaxOdo(vehId : String) : VehicleMaxOdoEntity?

    suspend fun observeActiveVehicleCount() : Flow<Int>

    companion object {
        const val TAG = "VehicleRepository"
    }
}
