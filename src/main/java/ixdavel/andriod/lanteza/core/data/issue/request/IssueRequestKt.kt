/*
 * Maps a domain issue reference to an IssueRequest for sync. It picks "create" or "update" from
 * the SyncOperation, turns null text into empty strings and null closeDate into 0, and leaves
 * email at its default.
 */
@file:JvmName("IssueRequestKt")

package ixdavel.andriod.lanteza.core.data.issue.request

import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef

fun IssueEntityVehicleOrganisationRef.toIssueRequest(syncOperation: SyncOperation): IssueRequest {
    // Only ADD gives "create". Every other SyncOperation value falls to "update".
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        else -> "update"
    }
    // Image names are joined with ":::", so ["a.jpg","b.jpg"] becomes "a.jpg:::b.jpg" and an empty
    // list becomes "". reportedDate is multiplied by 1000 before formatting, so it is treated as
    // seconds; for example, 1000 becomes 1000000 ms.
    return IssueRequest(
        operation = operation,
        issueId = entity.issueId,
        orgId = entity.orgId,
        vehId = entity.vehId,
        issue = entity.issue.orEmpty(),
        issueDesc = entity.issueDesc.orEmpty(),
        odo = entity.odo,
        closeDate = entity.closeDate ?: 0,
        issueImgName = entity.issueImgName.joinToString(":::"),
        priority = entity.priority,
        reportedBy = entity.reportedBy,
        reportedDate = entity.reportedDate,
        inspectionId = entity.inspectionId,
        serviceId = entity.serviceId,
        workOrderId = entity.workOrderId,
        faultCode = entity.faultCode,
        source = entity.source.orEmpty(),
        status = entity.status,
        comments = entity.comments.orEmpty(),
        formattedDate = DateTimeUtils.formatDateMedium(entity.reportedDate * 1000),
        action = entity.mAction
    )
}
