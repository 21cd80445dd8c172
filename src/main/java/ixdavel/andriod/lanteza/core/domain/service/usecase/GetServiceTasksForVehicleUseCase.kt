/*
 * Lists the service tasks tied to a vehicle, with or without a task-name search, through the task
 * repository.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository

class GetServiceTasksForVehicleUseCase(private val serviceTaskRepository: ServiceTaskRepository) {

    suspend operator fun invoke(vehicleId: String) =
        serviceTaskRepository.getServiceTasksForVehicle(vehicleId)

    /**
     * taskName is passed as the repository's searchQuery.
     */
    suspend operator fun invoke(vehicleId: String, taskName: String) =
        serviceTaskRepository.getServiceTasksForVehicle(vehicleId = vehicleId, searchQuery = taskName)
}
