/*
 * Stores the telematics odometer in meters, rounded to two decimals, in the caller's holder. A
 * missing reading sets the holder to null and replaces any earlier value.
 */
package ixdavel.andriod.lanteza.core.data.common

import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.common.remote.respone.IntegrationTelematicsResponse

internal inline fun telematicsOdoSuccess(
    response: IntegrationTelematicsResponse,
    telematicsOdo: kotlin.jvm.internal.Ref.ObjectRef<BigDecimal?>
) {
    telematicsOdo.element = response.data.odometerInMeters?.let { UnitConversions.roundToTwoDecimals(it) }
}
