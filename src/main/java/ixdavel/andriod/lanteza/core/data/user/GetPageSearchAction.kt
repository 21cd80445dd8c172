/*
 * Like the plain page load, but passes the search query with limit and offset to the DAO's getAll
 * overload, then maps the matching rows to UserListItem values.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.CoroutineScope

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItems

class GetPageSearchAction(
	private val repo: UserRepositoryImpl,
	private val searchQuery: String,
	private val limit: Int,
	private val offset: Int
) {

	suspend operator fun invoke(scope: CoroutineScope): List<UserListItem> {
		return repo.userDAO.getAll(
			searchQuery, limit, offset
		).toUserListItems()
	}
}
