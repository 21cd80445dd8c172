/*
 * Room result type that loads an issue row together with its reporter, inspection form, vehicle
 * and organisation as one object.
 */
package ixdavel.andriod.lanteza.core.domain.issue.model

import androidx.room.Embedded
import androidx.room.Relation
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * Room fills the embedded IssueEntity columns, then fills each relation by matching its
 * parentColumn in the issue row to its entityColumn in the related table. The vehicle and
 * organisation relations use their own table's key name as parentColumn, so the issue row must
 * carry a column with that same name. Reporter and inspection form are nullable, while vehicle and
 * organisation are declared non-null.
 */
data class IssueEntityVehicleOrganisationRef(
    @Embedded
    val entity: IssueEntity,
    @Relation(
        parentColumn = IssueEntity.FOREIGN_KEY_REPORTED_BY,
        entityColumn = UserEntity.PRIMARY_KEY
    )
    val issueReportedByInfo: UserEntity?,
    @Relation(
        parentColumn = IssueEntity.FOREIGN_KEY_INSPECTION_FORM,
        entityColumn = InspectionFormEntity.PRIMARY_KEY
    )
    val inspectionFormInfo: InspectionFormEntity?,
    @Relation(
        parentColumn = VehicleEntity.PRIMARY_KEY,
        entityColumn = VehicleEntity.PRIMARY_KEY
    )
    val vehicleEntity: VehicleEntity,
    @Relation(
        parentColumn = OrganisationEntity.PRIMARY_KEY,
        entityColumn = OrganisationEntity.PRIMARY_KEY
    )
    val organisationEntity: OrganisationEntity
)
