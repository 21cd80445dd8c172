/*
 * Groups a trip record with its vehicle, its organisation and an optional user entity so they can
 * be passed as one value.
 */
package ixdavel.andriod.lanteza.core.domain.trip.model

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * tripByInfo is the only nullable part, so code reading it must handle a trip that has no such
 * user.
 */
data class TripEntityVehicleOrganisationRef(
    val entity: TripEntity,
    val tripByInfo: UserEntity?,
    val vehicleEntity: VehicleEntity,
    val organisationEntity: OrganisationEntity
)
