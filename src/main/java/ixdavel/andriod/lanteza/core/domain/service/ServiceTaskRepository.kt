/*
 * Declares the data contract for service tasks, split into local operations and server operations.
 * The local operations list a vehicle's tasks, optionally filtered by a search query, look up the
 * last service date or odometer for a vehicle and task, and add, edit or delete a task entity. The
 * server operations push task changes with a token and return a SyncResult.
 */
package ixdavel.andriod.lanteza.core.domain.service

import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface ServiceTaskRepository {
    //Offline Operations
    suspend fun getServiceTasksForVehicle(vehicleId: String): List<ServiceTaskListItem>

    suspend fun getServiceTasksForVehicle(
        vehicleId: String,
        searchQuery: String
    ): List<ServiceTaskListItem>

    /**
     * Both last-service lookups are keyed by vehicle and task together. Their results are
     * nullable, so callers must handle a missing value.
     */
    suspend fun getLastServiceDate(vehicleId: String, serviceTaskId: String): Long?

    suspend fun getLastServiceOdo(vehicleId: String, serviceTaskId: String): BigDecimal?

    fun addServiceTask(serviceTaskEntity: ServiceTaskEntity): Flow<RepoEvent>

    /**
     * Add, edit and delete return a Flow of RepoEvent instead of suspending, so the caller
     * collects the flow to see the outcome.
     */
    fun editServiceTask(serviceTaskEntity: ServiceTaskEntity): Flow<RepoEvent>

    fun deleteServiceTask(serviceTaskEntity: ServiceTaskEntity): Flow<RepoEvent>

    //Online Operations
    suspend fun sendServiceTaskToServer(
        token: String,
        serviceTaskId: String,
        operation: SyncOperation
    ): SyncResult

    suspend fun sendMultipleServiceTaskToServer(
        token: String,
        serviceTaskEntities: String
    ): SyncResult

    /**
     * AI-produced tasks go in as a list, and the stored tasks come back as ServiceTaskInfo values.
     */
    suspend fun addServiceTaskFromAI(aiServiceTasks: List<AIServiceTask>): List<ServiceTaskInfo>
}
