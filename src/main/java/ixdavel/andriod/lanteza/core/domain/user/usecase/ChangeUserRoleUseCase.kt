/*
 * Forwards a role id to UserRepository.changeRole through invoke and hands nothing back to the
 * caller.
 */
package ixdavel.andriod.lanteza.core.domain.user.usecase

import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository

class ChangeUserRoleUseCase (
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(roleId : Int) {
        return userRepository.changeRole(roleId)
    }
}
