/*
 * Appends the work order URL string resource to each value before passing it on to the wrapped
 * collector.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.R

class BaseUrlCollector(
    private val collector: FlowCollector<String>,
    private val repository: WorkOrderRepositoryImpl
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // The suffix is read from the repository's context on every emit.
        collector.emit(value + repository.context.getString(R.string.work_order_url))
    }
}
