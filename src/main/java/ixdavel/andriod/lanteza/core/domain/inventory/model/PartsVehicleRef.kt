/*
 * Room result type that pairs a parts-vehicle link row with the vehicle it names.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.model

import androidx.room.Embedded
import androidx.room.Relation
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * vehicleInfo is joined on vehicleId and is nullable, so it is null when no vehicle row has that
 * id.
 */
data class PartsVehicleRef (
    @Embedded val entity: PartsVehicleEntity,

    @Relation(
        parentColumn = "vehicleId",
        entityColumn = "vehicleId"
    )
    val vehicleInfo: VehicleEntity?,

)
