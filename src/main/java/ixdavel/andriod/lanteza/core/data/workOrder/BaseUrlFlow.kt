/*
 * A flow that, when collected, collects its upstream through a BaseUrlCollector, so every upstream
 * string reaches the collector with the work order URL suffix appended.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlFlow(
    private val upstream: Flow<String>,
    private val repository: WorkOrderRepositoryImpl
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(BaseUrlCollector(collector, repository))
    }
}
