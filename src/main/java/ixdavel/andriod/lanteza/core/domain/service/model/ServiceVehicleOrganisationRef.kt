package ixdavel.andriod.lanteza.core.domain.service.model

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * ServiceVehicleOrganisationRef
 * A service together with its serviced-by user, vehicle, organisation and tasks
 */
data class ServiceVehicleOrganisationRef (
    val entity: ServiceEntity,
    val servicedByInfo: UserEntity?,
    val vehicleEntity: VehicleEntity,
    val organisationEntity: OrganisationEntity,
    val serviceTaskDetails: List<ServicePartRef>,
    val serviceTaskNames: List<String>?
)
