/*
 * Signs out through the repository and returns Unit.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class SignoutUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke() =
        authRepository.signout()
}
