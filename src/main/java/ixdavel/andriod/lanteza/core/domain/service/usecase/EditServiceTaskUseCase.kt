/*
 * Passes a ServiceTaskEntity straight to the repository's editServiceTask as a non-suspend call
 * and returns its result unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository

class EditServiceTaskUseCase(private val serviceTaskRepository: ServiceTaskRepository) {

    operator fun invoke(serviceTaskEntity: ServiceTaskEntity) =
        serviceTaskRepository.editServiceTask(serviceTaskEntity)
}
