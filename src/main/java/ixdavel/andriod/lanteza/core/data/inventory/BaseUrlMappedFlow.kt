package ixdavel.andriod.lanteza.core.data.inventory

import kotlinx.coroutines.flow.FlowCollector

/** Appends the bucket URL string resource to each value emitted by the upstream flow. */
internal class BaseUrlMappedFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    private val repository: InventoryRepositoryImpl
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collection re-runs upstream, and the bucket URL resource is read again for every
        // emitted value.
        upstream.collect(BaseUrlMappingCollector<Any?>(collector, repository))
    }
}
