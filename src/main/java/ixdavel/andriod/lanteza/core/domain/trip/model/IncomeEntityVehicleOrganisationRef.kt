/*
 * Bundles one income record with a vehicle entity and an organisation entity so the three travel
 * together as one value.
 */
package ixdavel.andriod.lanteza.core.domain.trip.model

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * toIncomeItem reads only entity, so vehicleEntity and organisationEntity are not carried into the
 * resulting IncomeItem.
 */
data class IncomeEntityVehicleOrganisationRef(
    val entity: IncomeEntity,
    val vehicleEntity: VehicleEntity,
    val organisationEntity: OrganisationEntity
)
