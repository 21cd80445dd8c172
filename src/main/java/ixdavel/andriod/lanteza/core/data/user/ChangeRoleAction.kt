/*
 * When invoked, stores the given role id through the user DAO's updateRoleId.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.CoroutineScope

class ChangeRoleAction(
	private val repo: UserRepositoryImpl,
	private val roleId: Int
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		repo.userDAO.updateRoleId(roleId)
	}
}
