/*
 * Pairs a vehicle entity with an optional group entity for the mappers that read both.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.model

import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

data class VehicleGroupRef(
    val entity: VehicleEntity,
    val groupEntity: GroupEntity?
)
