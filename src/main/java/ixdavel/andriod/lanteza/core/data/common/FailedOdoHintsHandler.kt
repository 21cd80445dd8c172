/*
 * Handles a failed odometer-hint request just like an empty one: the caller's Ref holder gets the
 * vehicle with a zero reading and N/A.
 */
package ixdavel.andriod.lanteza.core.data.common

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

fun onOdoHintsFailed(
    exception: Exception,
    activeVehicleInfo: Ref.ObjectRef<ActiveVehicleInfo>,
    vehicle: VehicleEntity
) {
    activeVehicleInfo.element = ActiveVehicleInfo(vehicle, "0.00".toBigDecimal(), "N/A")
}
