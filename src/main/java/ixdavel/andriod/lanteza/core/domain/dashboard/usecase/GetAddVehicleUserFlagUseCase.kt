/*
 * Gives the dashboard two suspend flag lookups: one is forwarded to the vehicle repository and one
 * to the user repository, and each returns that repository's result as it is.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase

import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class GetAddVehicleUserFlagUseCase(
    private val vehicleRepository: VehicleRepository,
    private val userRepository: UserRepository
) {

    suspend fun getVehicleFlag() = vehicleRepository.showAddVehicleFlag()

    suspend fun getUserFlag() = userRepository.showAddUserFlag()
}
