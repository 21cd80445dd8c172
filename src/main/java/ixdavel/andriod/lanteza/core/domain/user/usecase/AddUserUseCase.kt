/*
 * Wraps UserRepository.addRecord in an invoke operator, so callers write addUser(user, vehicles)
 * and get back the repository's Flow of RepoEvent unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.user.usecase

import ixdavel.andriod.lanteza.core.data.RepoEvent
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class AddUserUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(userItem: UserItem, vehicles: List<VehicleListItem>): Flow<RepoEvent> {
        return userRepository.addRecord(userItem, vehicles)
    }
}
