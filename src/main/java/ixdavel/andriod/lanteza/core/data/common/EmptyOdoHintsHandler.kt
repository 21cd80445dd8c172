/*
 * Handles an empty odometer-hint result by writing the vehicle with a zero reading labelled N/A
 * into the caller's shared Ref holder.
 */
package ixdavel.andriod.lanteza.core.data.common

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

fun onEmptyOdoHints(
    code: Int,
    message: String,
    activeVehicleInfo: Ref.ObjectRef<ActiveVehicleInfo>,
    vehicle: VehicleEntity
) {
    activeVehicleInfo.element = ActiveVehicleInfo(vehicle, "0.00".toBigDecimal(), "N/A")
}
