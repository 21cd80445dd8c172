/*
 * Reads the last service date or odometer for one vehicle and one service task, each through its
 * own suspend repository call.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository

class GetLastServiceUseCase(private val serviceTaskRepository: ServiceTaskRepository) {

    /**
     * vehId maps to the repository's vehicleId parameter.
     */
    suspend fun date(vehId: String, serviceTaskId: String) =
        serviceTaskRepository.getLastServiceDate(vehicleId = vehId, serviceTaskId = serviceTaskId)

    suspend fun odometer(vehId: String, serviceTaskId: String) =
        serviceTaskRepository.getLastServiceOdo(vehicleId = vehId, serviceTaskId = serviceTaskId)
}
