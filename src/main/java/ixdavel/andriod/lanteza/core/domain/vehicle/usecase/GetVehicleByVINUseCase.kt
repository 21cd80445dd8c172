/*
 * Looks up a vehicle by its VIN string through the repository, suspending until the lookup
 * returns.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class GetVehicleByVINUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke(vin: String) = vehicleRepository.getVehicleFromVIN(vin)
}
