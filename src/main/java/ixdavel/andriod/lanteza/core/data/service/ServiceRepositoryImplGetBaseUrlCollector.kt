/*
 * Forwards each non-null base URL downstream with the service path resource appended.
 */
package ixdavel.andriod.lanteza.core.data.service

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.R

class ServiceRepositoryImplGetBaseUrlCollector<T>(
    private val downstream: FlowCollector<String>,
    private val repository: ServiceRepositoryImpl
) :
    FlowCollector<String?> {
    // Appends the service path resource to each emitted base URL.
    override suspend fun emit(value: String?) {
        // Null base URLs are dropped, so downstream sees nothing for them.
        if (value == null) return
        downstream.emit(value + repository.context.getString(R.string.service_url))
    }
}
