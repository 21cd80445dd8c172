/*
 * Signs in with a Google AuthCredential through the repository; the caller must obtain the
 * credential first, and the UserResult comes back untouched.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import com.google.firebase.auth.AuthCredential

import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

/* ---------- Firebase (auth) ---------- */
class SignInWithGoogleUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(googleAuthCredential: AuthCredential): UserResult =
        authRepository.firebaseSignInWithGoogle(googleAuthCredential)
}
