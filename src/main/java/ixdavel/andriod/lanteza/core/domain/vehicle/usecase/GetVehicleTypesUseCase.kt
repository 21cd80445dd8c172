/*
 * Loads the list of vehicle types from the repository in one suspending call.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class GetVehicleTypesUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke() = vehicleRepository.getAllVehicleTypes()
}
