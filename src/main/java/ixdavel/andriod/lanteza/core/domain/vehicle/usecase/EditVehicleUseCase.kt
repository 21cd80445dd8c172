/*
 * Saves changes to an existing vehicle and its assigned user list through the repository's edit
 * call, passing both arguments on unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

class EditVehicleUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke(vehicle: VehicleItem, assignedUsers: List<UserListItem>) = vehicleRepository.editRecord(vehicle, assignedUsers)
}
