/*
 * Hands auth token fetching to the repository without changing the result.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class FetchAuthTokenUseCase(
    private val authRepository: AuthRepository
) {
    /**
     * forceRefresh defaults to false, so a bare call passes refresh = false to the repository.
     */
    suspend operator fun invoke(forceRefresh: Boolean = false): TokenStatus =
        authRepository.fetchToken(forceRefresh)
}
