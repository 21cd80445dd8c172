/*
 * Maps a flow of UserManagerRef values to UserItem values by sending each upstream emission
 * through a new CurrentUserFlowCollector, which uses the repository to look up groups.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef

class CurrentUserFlow(
	private val source: Flow<UserManagerRef?>,
	private val repo: UserRepositoryImpl
) : Flow<UserItem?> {
	override suspend fun collect(collector: FlowCollector<UserItem?>) {
		source.collect {
			CurrentUserFlowCollector(collector, repo).emit(it)
		}
	}
}
