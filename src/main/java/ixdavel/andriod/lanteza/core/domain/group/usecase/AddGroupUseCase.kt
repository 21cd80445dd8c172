/*
 * Passes a GroupListItem straight to GroupRepository.addRecord and returns its RecordResult
 * unchanged, with no checks; the repository is supplied through injection.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase

import javax.inject.Inject

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

import u5.RecordResult

class AddGroupUseCase @Inject constructor(
    private val groupRepository: GroupRepository
) {
    suspend operator fun invoke(groupListItem: GroupListItem): RecordResult =
        groupRepository.addRecord(groupListItem)
}
