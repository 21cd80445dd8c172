package ixdavel.andriod.lanteza.core.domain.inspection.model

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * Joins a submission with its form, task details, vehicle and organisation. Only the inspecting
 * user may be absent, so callers must handle null there.
 */
data class InspectionSubmissionVehicleOrganisationRef(
    val entity: InspectionSubmissionEntity,
    val inspectionForm: InspectionFormEntity,
    val inspectionDetails: List<InspectionDetailWithTask>,
    val inspectionByInfo: UserEntity?,
    val vehicleEntity: VehicleEntity,
    val organisationEntity: OrganisationEntity
)
