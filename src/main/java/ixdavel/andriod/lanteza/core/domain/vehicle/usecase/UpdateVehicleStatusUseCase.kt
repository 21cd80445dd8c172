/*
 * Changes a vehicle's status by id through two suspending methods. One marks it active and the
 * other marks it out of service, each delegating to the repository.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class UpdateVehicleStatusUseCase(private val vehicleRepository: VehicleRepository) {

    suspend fun makeVehicleActive(vehId: String) {
        vehicleRepository.makeVehicleActive(vehId)
    }

    suspend fun makeVehicleOutOfService(vehId: String) {
        vehicleRepository.makeVehicleOutOfService(vehId)
    }
}
