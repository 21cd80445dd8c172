/*
 * Writes the same placeholder as maxOdoByDateErrorCode, a zero odometer with "N/A" text, into the
 * holder when the odometer request throws.
 */
package ixdavel.andriod.lanteza.core.data.common

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

internal inline fun maxOdoByDateException(
    ref: kotlin.jvm.internal.Ref.ObjectRef<ActiveVehicleInfo>,
    vehicleEntity: VehicleEntity
) {
    ref.element = ActiveVehicleInfo(vehicleEntity, BigDecimal("0.00"), "N/A")
}
