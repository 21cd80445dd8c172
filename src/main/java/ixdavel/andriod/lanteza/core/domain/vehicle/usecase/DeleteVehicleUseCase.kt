/*
 * Deletes one vehicle record by passing the item straight to the repository; it must be called
 * from a coroutine.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

class DeleteVehicleUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke(vehicle: VehicleItem) = vehicleRepository.deleteRecord(vehicle)
}
