/*
 * Hands back the repository's user count Flow through invoke, so callers can collect each count as
 * it is emitted.
 */
package ixdavel.andriod.lanteza.core.domain.user.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository

class GetUserCountUseCase (
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke() : Flow<Int> {
        return userRepository.getUserCount()
    }
}
