/*
 * Both members call observeActiveVehicleCount, so invoke and totalVehicleCount make the same
 * repository call and return the same result.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class GetVehicleCountUseCase(private val vehicleRepository: VehicleRepository) {
    suspend operator fun invoke() = vehicleRepository.observeActiveVehicleCount()
    suspend fun totalVehicleCount() = vehicleRepository.observeActiveVehicleCount()
}
