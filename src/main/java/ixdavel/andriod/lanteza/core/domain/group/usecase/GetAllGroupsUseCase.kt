package ixdavel.andriod.lanteza.core.domain.group.usecase

import B6.h_2

import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository

class GetAllGroupsUseCase(private val groupRepository: GroupRepository) {

    /**
     * Two overloads: all groups, or those matching searchQuery.
     */
    suspend operator fun invoke(): h_2<List<GroupEntity>> = groupRepository.getAll()

    suspend operator fun invoke(searchQuery: String): h_2<List<GroupEntity>> =
        groupRepository.getAll(searchQuery)
}
