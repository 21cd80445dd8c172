/*
 * Passes a list of ServiceTaskDetailEntity to ServiceTaskDetailRepository.handleServiceTaskDetails
 * for either a ServiceEntity or a WorkOrderEntity parent. The two suspend overloads differ only in
 * that parent's type. Unlike HandleServicePartDetailUseCase, this use case takes no separate
 * removed-task list.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository

class HandleServiceTaskDetailUseCase(private val serviceTaskDetailRepository: ServiceTaskDetailRepository) {

    suspend operator fun invoke(
        serviceEntity: ServiceEntity,
        serviceTaskDetailEntities: List<ServiceTaskDetailEntity>
    ) =
        serviceTaskDetailRepository.handleServiceTaskDetails(
            serviceEntity,
            serviceTaskDetailEntities
        )

    /**
     * Work order variant. An empty list is forwarded as is.
     */
    suspend operator fun invoke(
        workOrderEntity: WorkOrderEntity,
        serviceTaskDetailEntities: List<ServiceTaskDetailEntity>
    ) =
        serviceTaskDetailRepository.handleServiceTaskDetails(
            workOrderEntity,
            serviceTaskDetailEntities
        )
}
