/*
 * Wraps UserRepository.editRecord in an invoke operator, passing the edited user and its vehicle
 * list straight through and returning the repository's Flow of RepoEvent as is.
 */
package ixdavel.andriod.lanteza.core.domain.user.usecase

import ixdavel.andriod.lanteza.core.data.RepoEvent
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class EditUserUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(userItem: UserItem, vehicles: List<VehicleListItem>): Flow<RepoEvent> {
        return userRepository.editRecord(userItem, vehicles)
    }
}
