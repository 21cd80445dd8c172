/*
 * Converts each UserManagerRef into a UserItem, resolving its group ids through the group DAO, and
 * passes null through as null.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.flow.FlowCollector

import ixdavel.andriod.lanteza.core.domain.group.model.toListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef

class CurrentUserFlowCollector(
	private val collector: FlowCollector<UserItem?>,
	private val repo: UserRepositoryImpl
) : FlowCollector<UserManagerRef?> {

	override suspend fun emit(value: UserManagerRef?) {
		collector.emit(if (value != null) {
			// Ids with no stored group are dropped, and a null entity or null groupIds gives null
			// groups rather than an empty list.
			val groups =
				value.entity?.groupIds?.mapNotNull { repo.groupDAO.getNullableRecord(it)?.toListItem() }
			value.toUserItem(groups)
		} else
			null)
	}
}
