/*
 * Wraps a string flow so each upstream value reaches the collector with a context string resource
 * appended, via FillupRepositoryImplBaseUrlCollector.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FillupRepositoryImplBaseUrlFlow(
    private val upstream: Flow<String>,
    private val repository: FillupRepositoryImpl
) : Flow<String> {
    suspend override fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            FillupRepositoryImplBaseUrlCollector(collector, repository)
        )
    }
}
