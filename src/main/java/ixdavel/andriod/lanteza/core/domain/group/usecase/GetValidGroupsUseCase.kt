package ixdavel.andriod.lanteza.core.domain.group.usecase

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.ValidGroup

/**
 * Gets the current user's ValidGroup in one suspend call straight from the repository, without
 * caching or reshaping.
 */
class GetValidGroupsUseCase(private val groupRepository: GroupRepository) {
    suspend operator fun invoke(): ValidGroup = groupRepository.getValidGroupsForCurrentUser()
}
