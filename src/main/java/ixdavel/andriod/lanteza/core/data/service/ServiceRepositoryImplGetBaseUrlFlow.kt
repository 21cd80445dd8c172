/*
 * Wraps a nullable String flow as a non-null String flow: collecting it collects the upstream
 * through ServiceRepositoryImplGetBaseUrlCollector, which filters nulls and appends the service
 * path.
 */
package ixdavel.andriod.lanteza.core.data.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceRepositoryImplGetBaseUrlFlow(
    private val upstream: Flow<String?>,
    private val repository: ServiceRepositoryImpl
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            ServiceRepositoryImplGetBaseUrlCollector<Any?>(
                collector,
                repository
            )
        )
    }
}
