package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.flow.FlowCollector

class BaseUrlCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val repository: TripRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream values must be Strings; null or anything else makes this cast throw.
        val v = value as String
        // Appends the text of a string resource to the emitted base URL
        downstream.emit(v + (repository.context.getString(2131756329)))

    }

}
