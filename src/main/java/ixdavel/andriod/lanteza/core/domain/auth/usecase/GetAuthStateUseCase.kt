/*
 * Exposes the repository's auth-state stream as it is; the caller collects it.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class GetAuthStateUseCase(private val authRepository: AuthRepository) {
    operator fun invoke(): Flow<*> =
        authRepository.authStateListener()
}
