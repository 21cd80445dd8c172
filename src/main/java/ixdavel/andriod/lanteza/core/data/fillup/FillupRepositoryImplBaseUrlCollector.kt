package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one value downstream for every upstream value, in the same order, with no filtering, so an
 * empty upstream string becomes just the resource text.
 */
class FillupRepositoryImplBaseUrlCollector(
    private val downstream: FlowCollector<String>,
    private val repository: FillupRepositoryImpl
) : FlowCollector<String> {
    suspend override fun emit(value: String) {
        // Appends a string resource to the upstream base URL
        downstream.emit(value + repository.context.getString(2131755560))
    }
}
