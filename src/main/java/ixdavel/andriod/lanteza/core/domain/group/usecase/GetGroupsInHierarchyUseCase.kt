package ixdavel.andriod.lanteza.core.domain.group.usecase

import B6.h_2

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

/**
 * Delegates to GroupRepository.getAllHierarchy and returns list items, not entities.
 */
class GetGroupsInHierarchyUseCase(private val groupRepository: GroupRepository) {
    suspend operator fun invoke(): h_2<List<GroupListItem>> =
        groupRepository.getAllHierarchy()
}
