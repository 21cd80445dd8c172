/*
 * Passes a vehicle item to the repository to get details based on its VIN; unlike the VIN lookup,
 * this call does not suspend.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

class GetVehicleDetailsFromVINUseCase(private val vehicleRepository: VehicleRepository) {
    operator fun invoke(vehicleItem: VehicleItem) = vehicleRepository.getDetailsFromVIN(vehicleItem)
}
