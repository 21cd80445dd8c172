/*
 * Adds a vehicle record together with the users assigned to it, handing both to the repository in
 * one suspending call.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

class AddVehicleUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke(vehicle: VehicleItem, assignedUsers: List<UserListItem>) =
        vehicleRepository.addRecord(vehicle, assignedUsers)

}
