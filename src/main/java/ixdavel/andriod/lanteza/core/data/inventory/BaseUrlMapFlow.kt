/*
 * Lazily maps an upstream string flow: each collect subscribes upstream through a
 * BaseUrlMapCollector, which appends this part's batch path to every value.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlMapFlow(
    private val upstream: Flow<String>,
    private val partId: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(BaseUrlMapCollector(collector, partId))
    }
}
