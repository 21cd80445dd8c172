/*
 * Returns whatever the repository reports as the current active vehicle, without suspending.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class GetCurrentActiveVehicleUseCase(private val vehicleRepository: VehicleRepository) {

    operator fun invoke() = vehicleRepository.getCurrentActiveVehicle()
}
