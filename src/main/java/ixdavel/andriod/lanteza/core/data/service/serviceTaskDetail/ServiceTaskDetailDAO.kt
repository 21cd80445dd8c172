/*
 * Room data-access interface for the SERVICE_TASK_DETAILS table. It covers single-row and list
 * writes, observable and one-shot reads by work order or service, and two aggregate queries that
 * join VEHICLE_SERVICES and WORK_ORDERS. Those queries find the latest odometer reading and latest
 * timestamp at which a given service task was done on a vehicle. The list writers just call the
 * single-row methods in a loop.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import java.math.BigDecimal

@Dao
interface ServiceTaskDetailDAO {

    /**
     * REPLACE overwrites an existing row with the same serviceTaskDetailId instead of failing on
     * the primary-key conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: ServiceTaskDetailEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<ServiceTaskDetailEntity>) {
        // Rows are written one at a time in list order. The first failure is rethrown and ends the
        // loop, and rows written before it are not undone here.
        data.forEach {
            try {
                insert(it)
            } catch (e: Exception) {
                throw e
            }
        }
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(data: ServiceTaskDetailEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(data: List<ServiceTaskDetailEntity>) {
        // Same per-row loop as insertAll: each entity is matched by its primary key, and one
        // failing update stops the loop with the earlier updates kept.
        data.forEach {
            try {
                update(it)
            } catch (e: Exception) {
                throw e
            }
        }
    }

    /**
     * Room's LiveData runs the query again and emits a new list whenever the table changes.
     */
    @Query("Select * from SERVICE_TASK_DETAILS")
    fun getAll(): LiveData<List<ServiceTaskDetailEntity>>


    /**
     * Runs synchronously on the calling thread and returns an empty list when no detail has this
     * woId.
     */
    @Query("Select * from SERVICE_TASK_DETAILS WHERE woId = :woId")
    fun getAllForWorkOrder(woId: String): List<ServiceTaskDetailEntity>


    @Query("Select * from SERVICE_TASK_DETAILS WHERE serviceId = :serviceId")
    fun getAllForService(serviceId: String): List<ServiceTaskDetailEntity>


    /**
     * Gathers odometer values for this vehicle and task from two sources and keeps the largest:
     * standalone service readings joined through serviceId, and work-order start odometers joined
     * through woId, each cast to a number. For example, a service at 12000.5 and a work order
     * starting at 12100 give 12100. MAX skips nulls, so the result is null only when neither
     * source has a value.
     */
    @Query("Select max(odometer) from (Select CAST(VEHICLE_SERVICES.odometerReading AS DECIMAL(9,3)) as odometer from SERVICE_TASK_DETAILS INNER JOIN VEHICLE_SERVICES ON SERVICE_TASK_DETAILS.serviceId = VEHICLE_SERVICES.serviceId" +
            " WHERE VEHICLE_SERVICES.vehId = :vehId AND SERVICE_TASK_DETAILS.serviceTaskId = :serviceTaskId " +
            "UNION " +
            "Select CAST(WORK_ORDERS.workStartOdo AS DECIMAL(9,3)) as odometer from SERVICE_TASK_DETAILS INNER JOIN WORK_ORDERS ON SERVICE_TASK_DETAILS.woId = WORK_ORDERS.woId WHERE WORK_ORDERS.vehId = :vehId AND SERVICE_TASK_DETAILS.serviceTaskId = :serviceTaskId" +
            ")  ")
    suspend fun getLastServiceOdo(vehId: String, serviceTaskId: String): BigDecimal?

    @Query("Select max(milliseconds) from (Select dateTimestamp as milliseconds from SERVICE_TASK_DETAILS INNER JOIN VEHICLE_SERVICES ON SERVICE_TASK_DETAILS.serviceId = VEHICLE_SERVICES.serviceId" +
            " WHERE VEHICLE_SERVICES.vehId = :vehId AND SERVICE_TASK_DETAILS.serviceTaskId = :serviceTaskId " +
            "UNION " +
            "Select defectClosedDateTimestamp as milliseconds from SERVICE_TASK_DETAILS INNER JOIN WORK_ORDERS ON SERVICE_TASK_DETAILS.woId = WORK_ORDERS.woId WHERE WORK_ORDERS.vehId = :vehId AND SERVICE_TASK_DETAILS.serviceTaskId = :serviceTaskId" +
            ")")
    /**
     * Same two-source shape as getLastServiceOdo, using the service dateTimestamp and the work
     * order's defectClosedDateTimestamp. A work order therefore counts only by its defect-closed
     * time, and the largest value is returned, or null if nothing matches.
     */
    suspend fun getLastServiceDate(vehId: String, serviceTaskId: String): Long?
}
