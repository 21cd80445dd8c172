package ixdavel.andriod.lanteza.core.domain.auth.usecase

import com.google.firebase.auth.g_2

import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class SignUpWithGoogleUseCase(private val authRepository: AuthRepository) {
    /**
     * Unlike sign-in, sign-up passes the name to the repository along with the credential.
     */
    suspend operator fun invoke(googleAuthCredential: g_2, name: String): UserResult =
        authRepository.firebaseSignUpWithGoogle(googleAuthCredential, name)
}
