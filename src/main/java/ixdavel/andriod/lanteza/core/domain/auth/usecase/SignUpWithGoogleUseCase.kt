/*
 * Registers with a Google AuthCredential and a name through the repository; unlike Google sign-in,
 * it passes the name along.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import com.google.firebase.auth.AuthCredential

import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class SignUpWithGoogleUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(googleAuthCredential: AuthCredential, name: String): UserResult =
        authRepository.firebaseSignUpWithGoogle(googleAuthCredential, name)
}
