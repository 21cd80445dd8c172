/*
 * Exposes both user page queries through overloaded invoke operators. With a search query it calls
 * the filtered getPage; without one it calls the plain getPage, passing limit and offset through
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.user.usecase

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository

class GetPageUserUseCase(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(limit: Int, offset: Int): List<UserListItem> {
        return userRepository.getPage(limit, offset)
    }

    suspend operator fun invoke(searchQuery: String , limit: Int, offset: Int): List<UserListItem> {
        return userRepository.getPage(searchQuery,limit, offset)
    }
}
