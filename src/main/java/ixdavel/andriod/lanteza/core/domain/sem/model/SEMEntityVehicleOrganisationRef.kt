/*
 * Bundles one SEMEntity with its vehicle and organisation rows and an optional user. toSEMItem
 * converts readings using the organisation distance and vehicle primary meter, and falls back to
 * "Unassigned User" when semBy is null.
 */
package ixdavel.andriod.lanteza.core.domain.sem.model

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

data class SEMEntityVehicleOrganisationRef(
    val entity: SEMEntity,
    val semBy: UserEntity?,
    val vehicleEntity: VehicleEntity,
    val organisationEntity: OrganisationEntity
)
