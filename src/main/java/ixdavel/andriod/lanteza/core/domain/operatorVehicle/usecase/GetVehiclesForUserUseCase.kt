/*
 * Exposes the repository's lookup of a user's assigned vehicles as a callable object, returning
 * the references unchanged with no filtering or error handling.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.model.OpVehicleReference
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository

class GetVehiclesForUserUseCase(
    private val operatorVehicleRepository: OperatorVehicleRepository
) {
    suspend operator fun invoke(userId: String): List<OpVehicleReference> {
        return operatorVehicleRepository.getVehiclesForUser(userId)
    }
}
