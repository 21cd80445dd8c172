/*
 * Builds the outgoing ServiceTaskRequest from one ServiceTaskEntity or from a list of them. It
 * copies each entity into one task entry and tags the request with ADD_QUERY, leaving email,
 * syncVersion and source at their defaults.
 */
package ixdavel.andriod.lanteza.core.data.service.request

import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

/**
 * The result always holds exactly one task, and a null comment is sent as "".
 */
fun ServiceTaskEntity.toServiceTaskRequest(syncOperation: SyncOperation): ServiceTaskRequest {
    return ServiceTaskRequest(
        queryString = ServiceTaskRequest.ADD_QUERY,
        serviceTasks = listOf(
            ServiceTaskRequest.ServiceTaskSingleReq(
                serviceTaskId = this.serviceTaskId,
                serviceTaskVehId = this.vehId,
                serviceTaskName = this.serviceTaskName,
                recurring = this.recurring,
                comments = this.comments ?: "",
                action = this.mAction
            )
        )
    )
}

/**
 * Keeps the list order, and an empty list produces an empty service_tasks array.
 */
fun List<ServiceTaskEntity>.toServiceTaskRequest(): ServiceTaskRequest {
    val serviceTasks = this.map { serviceTask ->
        ServiceTaskRequest.ServiceTaskSingleReq(
            serviceTaskId = serviceTask.serviceTaskId,
            serviceTaskVehId = serviceTask.vehId,
            serviceTaskName = serviceTask.serviceTaskName,
            recurring = serviceTask.recurring,
            comments = serviceTask.comments ?: "",
            action = serviceTask.mAction
        )
    }
    return ServiceTaskRequest(
        queryString = ServiceTaskRequest.ADD_QUERY,
        serviceTasks = serviceTasks
    )
}
