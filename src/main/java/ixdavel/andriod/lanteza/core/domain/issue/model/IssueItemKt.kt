/*
 * Builds the detailed IssueItem from a joined issue, vehicle and organisation record. The odometer
 * is scaled into the organisation's distance unit for the vehicle's primary meter. Timestamps
 * stored in seconds become milliseconds, and a time-to-close label is derived only for issues with
 * a non-zero close date.
 */
package ixdavel.andriod.lanteza.core.domain.issue.model

import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

fun IssueEntityVehicleOrganisationRef.toIssueItem(): IssueItem {
    val factor = UnitConversions.distanceConversionFactor(
        organisationEntity.distance,
        vehicleEntity.primaryMeter
    )
    val odo = UnitConversions.divideByDistance(entity.odo, factor)
    // The "00" pattern pads days and hours to at least two digits; larger values such as 123 days
    // still print in full.
    val nf = DecimalFormat("00")

    val reported = entity.reportedDate
    // A close date of 0 means the issue is still open
    val close = entity.closeDate.takeIf { it != null && it != 0L }
    val resolutionTime = close?.let { c ->
        val diff = (c - reported) * 1000
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff) % 24
        "${nf.format(days)}d ${nf.format(hours)}h"
    }

    val vehicleItem = vehicleEntity.toVehicleListItem()

    // A missing reporter becomes a placeholder user that keeps the reporter id. When inspectionId
    // is non-empty, source is the inspection form name, or "" if that form info is null.
    return IssueItem(
        issueId = entity.issueId,
        issue = entity.issue.orEmpty(),
        issueDesc = entity.issueDesc.orEmpty(),
        receiptsList = entity.issueImgName,
        odo = odo,
        odoDisp = DateTimeUtils.toStringOrEmpty(odo),
        orgId = entity.orgId,
        reportedBy = entity.reportedBy,
        reportedByInfo = issueReportedByInfo?.toUserListItem() ?: UserListItem(entity.reportedBy, "Unassigned User"),
        reportedDate = reported * 1000,
        closeDate = entity.closeDate?.times(1000),
        priority = entity.priority,
        status = entity.status,
        source = (if (entity.inspectionId?.isEmpty() == false) inspectionFormInfo?.formName else entity.source).orEmpty(),
        timeToClose = resolutionTime,
        comments = entity.comments.orEmpty(),
        vehId = entity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        vehicleOOS = vehicleItem.vehOOS,
        inspectionId = entity.inspectionId,
        serviceId = entity.serviceId,
        workOrderId = entity.workOrderId,
        faultCode = entity.faultCode,
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}
