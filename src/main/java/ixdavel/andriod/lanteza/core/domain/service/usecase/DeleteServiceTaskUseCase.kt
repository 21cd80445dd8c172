/*
 * Passes a ServiceTaskEntity straight to the repository's deleteServiceTask and returns its result
 * unchanged; the call does not suspend.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository

class DeleteServiceTaskUseCase(private val serviceTaskRepository: ServiceTaskRepository) {

    operator fun invoke(serviceTaskEntity: ServiceTaskEntity) =
        serviceTaskRepository.deleteServiceTask(serviceTaskEntity)
}
