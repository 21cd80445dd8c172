/*
 * Declares the contract that the auth use cases call: Firebase sign-in, sign-up, password reset
 * and sign-out, an auth-state stream, an FCM token lookup, a server-side email check and auth
 * token retrieval. Each use case shown wraps exactly one of these methods and returns its result
 * unchanged, except the email check, which is translated into a RepoEvent.
 */
package ixdavel.andriod.lanteza.core.domain.auth.repository

import kotlinx.coroutines.flow.Flow

import com.google.firebase.auth.AuthCredential

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.auth.remote.response.CheckEmailResponseDTO
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.UserResult

interface AuthRepository {
    /**
     * The Flow is star-projected, so callers can only read its emissions as Any?; what it emits is
     * fixed by the implementation.
     */
    fun authStateListener(): Flow<*>

    /** Firebase sign-in and sign-up */
    suspend fun firebaseSignUpWithGoogle(googleAuthCredential: AuthCredential, name: String): UserResult
    suspend fun firebaseSignUpWithEmailAndPassword(email: String, password: String, name: String): UserResult
    suspend fun firebaseSignInWithGoogle(googleAuthCredential: AuthCredential): UserResult
    suspend fun firebaseSignInWithEmailAndPassword(email: String, password: String): UserResult
    suspend fun resetFirebasePassword(password: String): UserResult
    suspend fun sendResetMail(email: String): RepoEvent
    suspend fun signout()

    /** FCM and check email**/
    suspend fun getFCMToken(): String?
    suspend fun checkEmailOnServer(email: String): ApiResult<List<CheckEmailResponseDTO>>

    /** Auth token **/
    suspend fun fetchToken(refresh: Boolean = false): TokenStatus
}
