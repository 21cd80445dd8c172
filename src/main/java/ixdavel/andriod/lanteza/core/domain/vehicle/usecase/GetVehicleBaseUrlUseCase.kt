/*
 * Asks the repository for the vehicle base URL in a suspending call and returns it unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class GetVehicleBaseUrlUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke() = vehicleRepository.getBaseUrl()
}
