/*
 * Offers three ways to read users: invoke with no argument for the current user, invoke with an id
 * for a given user, and a non-suspending current-user flow whose elements may be null.
 */
package ixdavel.andriod.lanteza.core.domain.user.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository

class GetUserUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): UserItem {
        return userRepository.getCurrentUser()
    }

    suspend operator fun invoke(userId: String): UserItem {
        return userRepository.getUser(userId)
    }

    fun getCurrentUserFlow(): Flow<UserItem?> {
        return userRepository.getCurrentUserFlow()
    }


}
