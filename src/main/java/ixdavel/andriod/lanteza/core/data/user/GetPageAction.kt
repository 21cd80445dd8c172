/*
 * Loads one page of users from the user DAO by limit and offset and maps the rows to UserListItem
 * values with toUserListItems.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.CoroutineScope

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItems

class GetPageAction(
	private val repo: UserRepositoryImpl,
	private val limit: Int,
	private val offset: Int
) {

	suspend operator fun invoke(scope: CoroutineScope): List<UserListItem> {
		return repo.userDAO.getAll(
			limit, offset
		).toUserListItems()
	}
}
