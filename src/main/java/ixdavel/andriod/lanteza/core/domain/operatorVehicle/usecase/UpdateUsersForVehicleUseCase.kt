/*
 * Passes the vehicle id and user list straight to the repository update and returns its Boolean
 * unchanged, so only the repository defines what false means.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

// UseCase to assign users to a vehicle
@Deprecated("Use SyncVehicleAssignmentsUseCase instead")
class UpdateUsersForVehicleUseCase(
    private val operatorVehicleRepository: OperatorVehicleRepository
) {
    suspend operator fun invoke(vehId: String, users: List<UserListItem>): Boolean {
        return operatorVehicleRepository.updateUsersForVehicle(vehId, users)
    }
}
