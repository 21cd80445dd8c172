/*
 * Flow that wraps an upstream flow of base URLs and emits each one with "/vehicle_" appended. Each
 * collection starts a new collection of the upstream flow.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleRepositoryImplGetBaseUrlFlow(
    private val upstream: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(VehicleRepositoryImplGetBaseUrlCollector<String>(collector))
    }

}
