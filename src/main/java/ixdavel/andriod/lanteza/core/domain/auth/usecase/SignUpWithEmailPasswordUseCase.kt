/*
 * Creates an account from an email, password and name through the repository's Firebase sign-up
 * and returns its UserResult unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class SignUpWithEmailPasswordUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(email: String, password: String, name: String): UserResult =
        authRepository.firebaseSignUpWithEmailAndPassword(email, password, name)
}
