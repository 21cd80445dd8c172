/*
 * Asks the repository to send a reset mail and returns its RepoEvent unchecked.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class SendResetMailUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(email: String): RepoEvent =
        authRepository.sendResetMail(email)
}
