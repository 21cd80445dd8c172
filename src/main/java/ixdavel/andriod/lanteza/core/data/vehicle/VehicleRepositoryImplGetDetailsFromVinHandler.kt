/*
 * Applies a VIN lookup response to a vehicle item and sends exactly one event to the producer
 * channel. On success, fields the lookup returned overwrite those of a copy of the item, which is
 * sent with a success message. Any other response sends an error message instead.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import app.format.DateTimeUtils
import kotlinx.coroutines.channels.ProducerScope
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.integration.remote.response.VINDetailsResponse
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

internal class VehicleRepositoryImplGetDetailsFromVinHandler(
    private val vehicleItem: VehicleItem,
    private val channel: ProducerScope<RepoEvent>,
    private val repository: VehicleRepositoryImpl
) : suspend (VINDetailsResponse) -> Unit {

    override suspend fun invoke(response: VINDetailsResponse) {
        // Only a success value of exactly 1 counts as success; any other value, including 0, sends
        // the error event.
        if (response.success == 1) {
            // Edits go to the copy, and null lookup fields keep the item's existing values.
            val item = vehicleItem.copy().apply {
                val vinDetails = response.vinDetails
                vinDetails.fuelType?.let { fuelType = it }
                vinDetails.make?.let { make = it }
                vinDetails.model?.let { model = it }
                // The display text is refreshed together with the price so that both always match.
                vinDetails.purchasePrice?.let {
                    purchasePrice = it
                    purchasePriceDisp = DateTimeUtils.toStringOrEmpty(it)
                }
                vinDetails.vehicleType?.let { vehType = it }
                vinDetails.year?.let { year = it }
            }
            // send suspends while the channel cannot accept the event.
            channel.send(
                RepoSuccessWithData(
                    repository.context.getString(R.string.success_fetching_vin_details),
                    item
                )
            )
        } else {
            channel.send(
                RepoError(
                    repository.context.getString(R.string.error_fetching_vin_details)
                )
            )
        }
    }

}
