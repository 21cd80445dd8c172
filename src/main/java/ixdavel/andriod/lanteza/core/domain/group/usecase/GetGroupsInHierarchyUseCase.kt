/*
 * Returns the repository's hierarchical group list as a Flow, unchanged; callers collect it to
 * receive each emitted list.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

class GetGroupsInHierarchyUseCase(private val groupRepository: GroupRepository) {
    suspend operator fun invoke(): Flow<List<GroupListItem>> =
        groupRepository.getAllHierarchy()
}
