/*
 * Passes a new password to the repository's Firebase reset call; the password is not checked here.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class ResetPasswordUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(password: String): UserResult =
        authRepository.resetFirebasePassword(password)
}
