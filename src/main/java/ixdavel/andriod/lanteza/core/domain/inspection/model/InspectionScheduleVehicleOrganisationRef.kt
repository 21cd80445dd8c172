/*
 * Bundles an inspection schedule entity with a form entity, a progress value, a vehicle entity, a
 * vehicle max odometer entity and an organisation entity into one value, with equality and copying
 * built from all six fields.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity

/**
 * Only the form and progress may be null, and the other four must always be set; Moshi reads
 * progress from the JSON key "progress".
 */
data class InspectionScheduleVehicleOrganisationRef(
    val entity: InspectionScheduleEntity,
    val inspectionForm: InspectionFormEntity?,
    @Json(name = "progress")
    val progress: Int?,
    val vehicleEntity: VehicleEntity,
    val vehicleMaxOdo:VehicleMaxOdoEntity,
    val organisationEntity : OrganisationEntity
)
