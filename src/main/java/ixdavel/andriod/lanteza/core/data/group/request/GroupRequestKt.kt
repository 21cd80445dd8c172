/*
 * Builds a GroupRequest from a stored GroupEntity. ADD maps to operation "create" and anything
 * else to "update". ADD and EDIT use the add/edit query string, and any other operation uses the
 * delete one.
 */
package ixdavel.andriod.lanteza.core.data.group.request

import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

fun GroupEntity.toGroupRequest(syncOperation: SyncOperation): GroupRequest {
    val operation: String = when (syncOperation) {
        SyncOperation.ADD -> "create"
        else-> "update"
    }


    val queryString: String = when (syncOperation) {
        SyncOperation.ADD,
        SyncOperation.EDIT -> GroupRequest.QUERY_STRING_ADD_EDIT
        else -> GroupRequest.QUERY_STRING_DELETE
    }

    return GroupRequest(
        queryString = queryString,
        operation = operation,
        orgId = orgId,
        groupId = groupId,
        parentGroupId = parentGroup,
        description = description,
        groupName = groupName,
        level = level!!,
        action = mAction
    )
}
