/*
 * Sends VehicleDetails for one vehicle into a producer channel and can refresh its odometer
 * through a telematics integration. The vehicle comes from the given id, or else from the current
 * active vehicle, with a placeholder entity if neither resolves. If the vehicle has no odometer
 * integration, one event with no reading is sent. Otherwise an "updating" event goes out before
 * the request, and a final event carries the rounded reading or a failure message. The channel is
 * then closed after a short delay.
 */
package ixdavel.andriod.lanteza.core.data.common

import app.format.UnitConversions.roundToTwoDecimals
import java.math.BigDecimal
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.common.remote.request.IntegrationRequest
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess

internal suspend fun produceOdoDetails(scope: ProducerScope<VehicleDetails>, vehId: String?, repo: CommonRepositoryImpl)
{
    // If the lookup for an explicit id fails, the result becomes null and falls through to the
    // placeholder, not to the active vehicle.
    val vehicle = when {
        !vehId.isNullOrEmpty() -> try {
            repo.getVehicleUseCase.getParsedVehicle(vehId)
        } catch (e: Exception) {
            null
        }

        else -> repo.getCurrentActiveVehicleUseCase.invoke()
    } ?: VehicleEntity(
        // Placeholder shown when no vehicle can be resolved
        vehName = repo.context.getString(R.string.no_active_vehicle_found_jan_2025)
    )

    // No odometer reading is known yet
    var odo: BigDecimal? = null
    if (!repo.integrationProviderAndTypeUseCase(
            INTEGRATION_PROVIDER_TYPES.TELEMATICS,
            IntegrationServiceType.ODOMETER,
            vehicle.vehId
        )
    ) scope.send(
        VehicleDetails(
            vehicleEntity = vehicle,
            latestOdo = null,
            message = null,
        )
    )
    else {
        scope.send(
            VehicleDetails(
                vehicleEntity = vehicle,
                latestOdo = odo,
                message = repo.context.getString(R.string.updating_odometer_jan_2025),
            )
        )
        // The request runs only when the token call returns TokenSuccess and a user exists.
        // Otherwise odo stays null and the final event reports that the update failed.
        val token = repo.fetchAuthTokenUseCase(true)
        val user = repo.getUserUseCase.invoke()

        if (token is TokenSuccess && user != null) {
            val reqBody = IntegrationRequest(
                email = user.email,
                querystring = "get_current_obd_odometer",
                vehId = vehicle.vehId
            )

            // Call the integration service to fetch OBD odometer data
            val result = repo.integrationService.fetchOdoTelematics(token.token, reqBody)

            // Process the API response
            result.onSuccess { response ->
                // The odometer reading may be missing from the response
                val odometerValue = response.data.odometerInMeters
                // A missing value or a non-success result leaves odo null, which selects the
                // could-not-update message below.
                odo = odometerValue?.let { roundToTwoDecimals(it) }
            }
        }

        // Send the final VehicleDetails to the channel
        scope.send(
            VehicleDetails(
                vehicleEntity = vehicle,
                latestOdo = odo,
                message = if (odo != null) {
                    repo.context.getString(R.string.last_known_odometer_jan_2025)
                } else {
                    repo.context.getString(R.string.could_not_update_odometer_jan_2025)
                }
            )
        )
    }
    // Close the channel after processing
    delay(100L)
    // The channel is already closed at this point, so the awaitClose below returns without waiting
    // for the collector to cancel.
    scope.close()

    // Await closure of the channel
    scope.awaitClose { }
}
