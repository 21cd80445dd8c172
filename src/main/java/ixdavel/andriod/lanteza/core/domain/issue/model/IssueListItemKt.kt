/*
 * Turns joined issue records into IssueListItem rows. Missing names, descriptions and reporters
 * show as "-", and the vehicle's active and out-of-service flags come from its own list-item
 * mapping. The reported date, stored in seconds, is scaled to milliseconds before medium
 * formatting.
 */
package ixdavel.andriod.lanteza.core.domain.issue.model

import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * Maps IssueEntityVehicleOrganisationRef to IssueListItem for list display.
 */
fun IssueEntityVehicleOrganisationRef.toListItem(): IssueListItem {
    val vehicleItem = vehicleEntity.toVehicleListItem()
    return IssueListItem(
        issueId = entity.issueId,
        issueName = entity.issue ?: "-",
        issueDesc = entity.issueDesc ?: "-",
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleItem.vehActive,
        vehOOS = vehicleItem.vehOOS,
        issueReportedBy = issueReportedByInfo?.name ?: "-",
        issueReportedDate = DateTimeUtils.formatDateMedium(entity.reportedDate * 1000),
        issuePriority = entity.priority,
        issueStatus = entity.status,
        syncStatus = entity.syncStatus
    )
}

/**
 * Maps each record in order, so an empty list yields an empty list.
 */
fun List<IssueEntityVehicleOrganisationRef>.toListItems(): List<IssueListItem> = map { it.toListItem() }
