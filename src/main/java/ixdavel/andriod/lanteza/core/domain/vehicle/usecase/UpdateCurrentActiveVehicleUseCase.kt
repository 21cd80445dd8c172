/*
 * Sets the repository's current active vehicle from a list item; the argument is nullable, so null
 * is passed through unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class UpdateCurrentActiveVehicleUseCase(private val vehicleRepository: VehicleRepository) {

    operator fun invoke(vehicle: VehicleListItem?) = vehicleRepository.updateCurrentActiveVehicle(vehicle)
}
