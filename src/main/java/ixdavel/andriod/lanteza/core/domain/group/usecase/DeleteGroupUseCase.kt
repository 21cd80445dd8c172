/*
 * Hands a GroupListItem to GroupRepository.deleteRecord and returns its RecordResult as is; it
 * adds no validation and leaves failure handling to the repository.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase

import javax.inject.Inject

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

import u5.RecordResult

class DeleteGroupUseCase @Inject constructor(
    private val groupRepository: GroupRepository
) {
    suspend operator fun invoke(groupListItem: GroupListItem): RecordResult =
        groupRepository.deleteRecord(groupListItem)
}
