/*
 * Wraps the repository's unpaged lookup of a vehicle's assigned users as a callable object, with
 * no filtering or error handling added.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class GetUsersForVehicleUseCase(
    private val operatorVehicleRepository: OperatorVehicleRepository
) {
    suspend operator fun invoke(vehId: String): List<UserListItem> {
        return operatorVehicleRepository.getUsersForVehicle(vehId)
    }
}
