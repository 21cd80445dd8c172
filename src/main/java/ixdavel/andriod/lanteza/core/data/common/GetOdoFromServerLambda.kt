package ixdavel.andriod.lanteza.core.data.common

import app.format.UnitConversions.roundToTwoDecimals

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.common.remote.respone.IntegrationTelematicsResponse

/**
 * A lambda function that retrieves the odometer value from the server response.
 *
 * It takes an [IntegrationTelematicsResponse] object and extracts the odometer value from the data field.
 * The odometer value is passed through [roundToTwoDecimals] and stored in [latestOdo]; a missing value stores null.
 */
internal class GetOdoFromServerLambda(
    private val latestOdo: Ref.ObjectRef<BigDecimal?>
) {
    suspend operator fun invoke(response: IntegrationTelematicsResponse) {
        // A response without odometerInMeters overwrites latestOdo with null rather than keeping
        // an earlier value.
        latestOdo.element = response.data.odometerInMeters?.let { roundToTwoDecimals(it) }
    }
}
