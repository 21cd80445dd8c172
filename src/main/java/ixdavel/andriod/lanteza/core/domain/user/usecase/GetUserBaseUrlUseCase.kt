/*
 * Hands back the repository's base URL Flow through invoke, so collectors see whatever that flow
 * emits.
 */
package ixdavel.andriod.lanteza.core.domain.user.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository

class GetUserBaseUrlUseCase (
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke() : Flow<String> {
        return userRepository.getBaseUrl()
    }
}
