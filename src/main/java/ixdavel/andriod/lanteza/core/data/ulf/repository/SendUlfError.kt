/*
 * Offers a ULFError with the message to the producer's channel without suspending; the trySend
 * result is not checked.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.channels.ProducerScope
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError

internal suspend fun ProducerScope<ULFError>.sendUlfError(message: String) {
    trySend(ULFError(message))
}
