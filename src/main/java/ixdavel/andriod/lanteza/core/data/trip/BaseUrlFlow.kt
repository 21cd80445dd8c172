/*
 * Wraps a source flow so that every value it emits goes through BaseUrlCollector before reaching
 * the caller's collector.
 */
package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlFlow(
    private val source: Flow<Any?>,
    private val repository: TripRepositoryImpl
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call starts one new collection of source.
        source.collect(BaseUrlCollector<Any?>(collector, repository))
    }
}
