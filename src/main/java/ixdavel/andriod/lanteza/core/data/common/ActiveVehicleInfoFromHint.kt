/*
 * Builds an ActiveVehicleInfo from the first odometer hint and writes it into the caller's shared
 * Ref holder. The reading is divided by distFactor, and that same value is also formatted together
 * with the hint's date.
 */
package ixdavel.andriod.lanteza.core.data.common

import app.format.UnitConversions.divideByDistance
import app.format.UnitConversions.formatRateWithDuration
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

fun activeVehicleInfoFromHint(
    it: List<OdoHintResponse>,
    activeVehicleInfo: Ref.ObjectRef<ActiveVehicleInfo>,
    distFactor: BigDecimal,
    vehicle: VehicleEntity,
    repo: CommonRepositoryImpl
) {
    // Any exception here gives the same zero reading labelled N/A that the empty and failed
    // handlers store. That includes an empty list failing at it[0].
    activeVehicleInfo.element =try {
        val odo = divideByDistance(it[0].hint.odo, distFactor)
        ActiveVehicleInfo(
            vehicle,
            odo,
            formatRateWithDuration(
                rate = odo,
                vehiclePrimaryUnit = vehicle.primaryMeter,
                recCreatedAt = it[0].hint.odoDate,
                ctx = repo.context
            )
        )
    }
    catch (e: Exception) {
        ActiveVehicleInfo(vehicle, "0.00".toBigDecimal(), "N/A")
    }
}
