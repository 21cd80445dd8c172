/*
 * Holds a VehicleEntity with a latestOdo and a message, both of which may be null.
 */
package ixdavel.andriod.lanteza.core.data.common.model

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

data class VehicleDetails(
    val vehicleEntity: VehicleEntity,
    val latestOdo: BigDecimal?,
    val message: String?
)
