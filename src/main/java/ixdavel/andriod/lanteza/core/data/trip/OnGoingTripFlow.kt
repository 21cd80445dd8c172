/*
 * Delegates collection to source, routing each emission through OnGoingTripCollector.
 */
package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnGoingTripFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(OnGoingTripCollector<Any?>(collector))
    }
}
