/*
 * Wraps a downstream collector so each emitted base string reaches it with
 * "/parts/<partId>/batch/" appended, in emission order.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import kotlinx.coroutines.flow.FlowCollector

class BaseUrlMapCollector(
    private val downstream: FlowCollector<String>,
    private val partId: String,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value + "/parts/${partId}/batch/")
    }
}
