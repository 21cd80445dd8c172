package ixdavel.andriod.lanteza.core.domain.auth.usecase

import B6.h_2

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class GetAuthStateUseCase(private val authRepository: AuthRepository) {
    /**
     * Not a suspend call. It returns whatever authStateListener() returns.
     */
    operator fun invoke(): h_2<*> =
        authRepository.authStateListener()
}
