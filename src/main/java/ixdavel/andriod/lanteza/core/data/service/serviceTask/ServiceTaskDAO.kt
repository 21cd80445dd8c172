/*
 * Room data-access interface for the service_task table that reads tasks by vehicle, id list or
 * task name and writes single or batched rows. Non-suspend queries block the caller, and Room
 * rejects them on the main thread unless main-thread queries are allowed.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity

@Dao
interface ServiceTaskDAO {
    @Query("select * from service_task where veh_id=:vehId")
    fun getAllForVehId(vehId: String): List<ServiceTaskEntity>

    /**
     * Room expands the list into one bound placeholder per id, so an empty list matches no rows.
     */
    @Query("select * from service_task where task_id in (:ids)")
    fun getAllInTaskIds(ids: List<String>): List<ServiceTaskEntity>

    /**
     * taskName is bound unchanged, so the caller must add wildcards such as "%oil%"; without them
     * the match is exact apart from SQLite's ASCII case folding.
     */
    @Query("select * from service_task where veh_id=:vehId and task_name like :taskName ")
    fun getAllForVehIdLikeName(
        vehId: String,
        taskName: String
    ): List<ServiceTaskEntity>

    @Query("select * from service_task where task_id=:serviceTaskId")
    fun getTask(serviceTaskId: String): ServiceTaskEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ServiceTaskEntity::class)
    suspend fun insert(data: ServiceTaskEntity)

    /**
     * Returns null when nothing matches; if several rows share the name and vehicle, only the
     * first row is returned.
     */
    @Query("select * from service_task where task_name=:serviceTaskName and veh_id=:vehId ")
    suspend fun getTaskByName(
        serviceTaskName: String,
        vehId: String
    ): ServiceTaskEntity?

    @Query("select * from service_task where task_name=:taskName and veh_id=:vehId")
    fun serviceTaskForVeh(taskName: String,vehId :String): List<ServiceTaskEntity>

    @Query("select * from service_task where task_name=:taskName")
    fun serviceTaskForAllVeh(taskName: String): List<ServiceTaskEntity>
    @Query("select * from service_task")
    fun getAll():List<ServiceTaskEntity>

    /**
     * REPLACE removes any stored row whose key conflicts before inserting, so each entity in the
     * list overwrites its earlier copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ServiceTaskEntity::class)
    suspend fun insertAll(data: List<ServiceTaskEntity>)
}
