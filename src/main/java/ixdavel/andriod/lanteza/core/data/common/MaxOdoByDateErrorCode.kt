/*
 * Stores a placeholder ActiveVehicleInfo, with a zero odometer and "N/A" text, in the caller's
 * holder when the odometer request returns an error code.
 */
package ixdavel.andriod.lanteza.core.data.common

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

internal inline fun maxOdoByDateErrorCode(
    ref: kotlin.jvm.internal.Ref.ObjectRef<ActiveVehicleInfo>,
    vehicleEntity: VehicleEntity
) {
    ref.element = ActiveVehicleInfo(vehicleEntity, BigDecimal("0.00"), "N/A")
}
