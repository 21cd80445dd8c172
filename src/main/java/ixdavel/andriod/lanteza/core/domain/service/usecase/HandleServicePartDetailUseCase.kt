/*
 * Passes the parts detail of a service or work order to
 * ServicePartRepository.handleServicePartsDetail, together with the current ServiceTaskInfo list
 * and the removed ServiceTaskDetailEntity list. The two suspend overloads differ only in the
 * parent, ServiceEntity or WorkOrderEntity, and Kotlin picks one by the first argument's static
 * type.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

class HandleServicePartDetailUseCase(private val servicePartRepository: ServicePartRepository) {

    /**
     * Arguments are positional, so their order must match handleServicePartsDetail.
     */
    suspend operator fun invoke(
        serviceEntity: ServiceEntity,
        serviceTaskInfos: List<ServiceTaskInfo>,
        removedTasks: List<ServiceTaskDetailEntity>
    ) =
        servicePartRepository.handleServicePartsDetail(serviceEntity, serviceTaskInfos, removedTasks)

    suspend operator fun invoke(
        workOrderEntity: WorkOrderEntity,
        serviceTaskInfos: List<ServiceTaskInfo>,
        removedTasks: List<ServiceTaskDetailEntity>
    ) =
        servicePartRepository.handleServicePartsDetail(
            workOrderEntity,
            serviceTaskInfos,
            removedTasks
        )
}
