/*
 * Builds the vehicle's ActiveVehicleInfo from the first odometer hint and stores it in the
 * caller's holder. The reading is divided by distFactor, then formatted with the hint's date and
 * the vehicle's primary meter.
 */
package ixdavel.andriod.lanteza.core.data.common

import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

internal inline fun maxOdoByDateSuccess(
    list: List<OdoHintResponse>,
    ref: kotlin.jvm.internal.Ref.ObjectRef<ActiveVehicleInfo>,
    distFactor: BigDecimal,
    vehicleEntity: VehicleEntity,
    repository: CommonRepositoryImpl
) {
    val data = try {
        val odo = UnitConversions.divideByDistance(list[0].hint.odo, distFactor)
        ActiveVehicleInfo(vehicleEntity, odo, UnitConversions.formatRateWithDuration(odo, vehicleEntity.primaryMeter, list[0].hint.odoDate, repository.context))
    } catch (e: Exception) {
        ActiveVehicleInfo(vehicleEntity, BigDecimal("0.00"), "N/A")
    }
    ref.element = data
}
