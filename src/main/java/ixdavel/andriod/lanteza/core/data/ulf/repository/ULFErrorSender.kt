/*
 * Sends each message as a ULFError into a channelFlow producer, suspending until the channel
 * accepts it.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.channels.ProducerScope
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError

class ULFErrorSender(private val channelFlow: ProducerScope<ULFError>) {
    suspend fun emitError(message: String) {
        channelFlow.send(ULFError(message))
    }
}
