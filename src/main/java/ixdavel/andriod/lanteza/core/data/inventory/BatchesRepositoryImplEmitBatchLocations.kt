/*
 * On a successful response (success == 1), sends the location list with one localized entry
 * appended; otherwise sends nothing.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import kotlinx.coroutines.channels.ProducerScope
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun BatchesRepositoryImpl.`emitBatchLocations`(
    producer: ProducerScope<List<String>>,
    `response`: ULFResponse<String>,
) {
    if (response.success == 1) {
        val updatedLocationList = response.data + context.getString(2131755148)
        producer.send(updatedLocationList)
    }
}
