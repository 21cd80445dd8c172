/*
 * Exposes the repository's group list as a Flow, either unfiltered or narrowed by a search query;
 * both overloads delegate directly without transforming results.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository

class GetAllGroupsUseCase(private val groupRepository: GroupRepository) {

    suspend operator fun invoke(): Flow<List<GroupListItem>> = groupRepository.getAll()

    /**
     * The query is forwarded as is; matching rules live in the repository.
     */
    suspend operator fun invoke(searchQuery: String): Flow<List<GroupListItem>> =
        groupRepository.getAll(searchQuery)
}
