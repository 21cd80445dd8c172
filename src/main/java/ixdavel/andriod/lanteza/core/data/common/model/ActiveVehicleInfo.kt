/*
 * Pairs a VehicleEntity with a required maxOdo value and a lastOdoString text.
 */
package ixdavel.andriod.lanteza.core.data.common.model

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

data class ActiveVehicleInfo(
    val vehicleEntity: VehicleEntity,
    val maxOdo: BigDecimal,
    val lastOdoString: String
)
