/*
 * Turns the first odometer hint into serverOdo by rounding it to two decimals and then dividing it
 * by distFactor. Only the first hint is read, and later entries are ignored.
 */
package ixdavel.andriod.lanteza.core.data.common

import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoHintResponse

internal inline fun serverOdoSuccess(
    list: List<OdoHintResponse>,
    serverOdo: kotlin.jvm.internal.Ref.ObjectRef<BigDecimal?>,
    distFactor: BigDecimal
) {
    try {
        val converted = UnitConversions.roundToTwoDecimals(list[0].hint.odo)
        serverOdo.element = UnitConversions.divideByDistance(converted, distFactor)
    } catch (e: Exception) {
        // no usable hint: serverOdo keeps its previous value
    }
}
