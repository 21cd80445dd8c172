package ixdavel.andriod.lanteza.core.domain.issue.model

import androidx.room.Embedded
import androidx.room.Relation
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

data class IssueEntityVehicleOrganisationRef(
    @Embedded
    val entity: IssueEntity,
    @Relation(
        parentColumn = IssueEntity.ENTITY_FIELD_ISSUE_INFO,
        entityColumn = UserEntity.ENTITY_FIELD_USER_ID
    )
    val issueReportedByInfo: UserEntity?,
    @Relation(
        parentColumn = IssueEntity.ENTITY_FIELD_INSPECTION_INFO,
        entityColumn = DalvoVoEntity.ENTITY_FIELD_FORM_ID
    )
    val dalvoVoInfo: DalvoVoEntity?,
    @Relation(
        parentColumn = IssueEntity.ENTITY_FIELD_VEHICLE_INFO,
        entityColumn = VehicleEntity.ENTITY_FIELD_VEHICLE_ID
    )
    val vehicleEntity: VehicleEntity,
    @Relation(
        parentColumn = IssueEntity.ENTITY_FIELD_ORGANISATION_INFO,
        entityColumn = OrganisationEntity.ENTITY_FIELD_ORGANISATION_ID
    )
    val organisationEntity: OrganisationEntity
)
