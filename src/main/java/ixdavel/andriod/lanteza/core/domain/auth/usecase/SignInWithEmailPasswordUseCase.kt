/*
 * Forwards the email and password to the repository's Firebase sign-in; neither value is trimmed
 * or checked here.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class SignInWithEmailPasswordUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(email: String, password: String): UserResult =
        authRepository.firebaseSignInWithEmailAndPassword(email, password)
}
