/*
 * Forwards the user id and vehicle list to the repository update and returns its Boolean
 * unchanged; nothing is checked first, so an empty list reaches the repository as is.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

// UseCase to assign vehicles to a user
@Deprecated("Use SyncOperatorAssignmentsUseCase instead")
class UpdateVehiclesForUserUseCase(
    private val operatorVehicleRepository: OperatorVehicleRepository
) {
    suspend operator fun invoke(userId: String, vehicles: List<VehicleListItem>): Boolean {
        return operatorVehicleRepository.updateVehiclesForUser(userId, vehicles)
    }
}
