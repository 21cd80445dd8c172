/*
 * Room result type that loads one work-order row together with its related rows. The work order is
 * embedded as plain columns, and each @Relation field is filled by matching a column of that row
 * to a column of another entity: pauses, creator and technician users, issues, vehicle,
 * organisation and service parts.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.model

import androidx.room.Embedded
import androidx.room.Relation
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartRef

/**
 * Creator and technician both resolve against UserEntity.userId, from createdById and technicianId
 * respectively; the vehicle and organisation relations are declared non-null.
 */
data class WorkOrderEntityVehicleOrganisationRef(
    @Embedded val entity: WorkOrderEntity,

    @Relation(parentColumn = "workOrderId", entityColumn = "workOrderId")
    val woPauseEntity: List<WOPauseEntity>,

    @Relation(
        parentColumn = "createdById",
        entityColumn = "userId"
    )
    val createdByInfo: UserEntity?,
    @Relation(
        parentColumn = "technicianId",
        entityColumn = "userId"
    )
    val technicianInfo: UserEntity?,
    // The schema has no junction table: the issues point at the work order by workOrderId.
    @Relation(
        parentColumn = "woId",
        entityColumn = "workOrderId"
    )
    val associatedIssues: List<IssueEntity>,
    @Relation(
        parentColumn = "vehId",
        entityColumn = "vehId"
    )
    val vehicleEntity: VehicleEntity,

    @Relation(
        parentColumn = "orgId",
        entityColumn = "orgId"
    )
    val organisationEntity: OrganisationEntity,

    @Relation(
        parentColumn = "recordId",
        entityColumn = "recordId"
    )
    val serviceTaskDetails: List<ServicePartRef>
)
