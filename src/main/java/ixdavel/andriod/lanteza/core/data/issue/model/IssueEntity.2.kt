package ixdavel.andriod.lanteza.core.data.issue.model

import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

/**
 * Throws NullPointerException if reportedBy is null. Division truncates, e.g. 1_699_999 ms becomes
 * 1_699 s. A null closeDate stays null.
 */
fun IssueItem.toIssueEntity(organisationEntity: OrganisationEntity): IssueEntity {
    val conversion = UnitConversions.distanceConversionFactor(organisationEntity.distance, this.primaryMeter)
    val tripOdometer = UnitConversions.multiplyByDistance(this.odo, conversion)
    // Dates are stored in seconds, the domain item holds milliseconds
    return IssueEntity(this.issueId, this.issue, this.issueDesc, this.receiptsList, tripOdometer,
        organisationEntity.orgId, this.reportedBy!!, this.reportedDate / 1000, this.closeDate?.div(1000),
        this.priority, this.status, this.source, this.comments, this.vehId, this.inspectionId,
        this.serviceId, this.workOrderId, this.faultCode, this.mAction, this.syncStatus)
}
