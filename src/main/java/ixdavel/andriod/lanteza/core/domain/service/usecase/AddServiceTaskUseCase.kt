/*
 * Passes a ServiceTaskEntity straight to the repository's addServiceTask and returns its result
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository

class AddServiceTaskUseCase(private val serviceTaskRepository: ServiceTaskRepository) {

    /**
     * Not suspend, unlike the read use cases here.
     */
    operator fun invoke(serviceTaskEntity: ServiceTaskEntity) =
        serviceTaskRepository.addServiceTask(serviceTaskEntity)
}
