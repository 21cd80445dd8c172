/*
 * Builds a flow that checks a vehicle's VIN, fetches an auth token and requests vehicle details
 * for that VIN. It emits RepoError or RepoLoading itself and hands a successful response to
 * VehicleRepositoryImplGetDetailsFromVinHandler with this flow's scope. Every path ends by closing
 * the channel.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

internal fun VehicleRepositoryImpl.sendDetailsFromVin(
    vehicleItem: VehicleItem
) = channelFlow<RepoEvent> {
    // Rejects a null or empty VIN, or one whose trimmed length isn't 17; for example, a
    // 16-character VIN sends only the invalid-VIN error, with no loading event.
    if (vehicleItem.vinNo.isNullOrEmpty().or(vehicleItem.vinNo?.trim()?.length != 17)) {
        send(
            RepoError(
                context.getString(R.string.invalid_vin_number)
            )
        )
        delay(100)
        close()
        return@channelFlow
    }

    send(RepoLoading)
    when (val authTokenStatus = fetchAuthTokenUseCase(true)) {
        is TokenSuccess -> {
            // The email is empty when no user is signed in, and the VIN is sent untrimmed.
            val requestBody = mapOf(
                "email" to firebaseAuth.currentUser?.email.orEmpty(),
                "querystring" to "get_vehicle_info_from_vin",
                "vin_no" to vehicleItem.vinNo.orEmpty()
            )
            integrationService.fetchDetailsFromVIN(
                authTokenStatus.token,
                requestBody,
            ).onSuccess(VehicleRepositoryImplGetDetailsFromVinHandler(vehicleItem, this@channelFlow, this@sendDetailsFromVin))
        }

        else -> {
            // Any token result other than TokenSuccess is handled as TokenError; a null error
            // falls back to the connection-error string.
            send(
                RepoError(
                    (authTokenStatus as TokenError).error
                        ?: context.getString(R.string.err_internet_connection)
                )
            )
        }
    }
    // Waits 100 ms, then closes the channel, so collection ends once queued events are read.
    delay(100)
    close()
    // No-op close handler; the channel is already closed, so it runs at once
    invokeOnClose { }
}
