/*
 * Wraps a string flow so each value reaching the collector passes through BaseUrlCollector, which
 * appends the endpoint string resource.
 */
package ixdavel.andriod.lanteza.core.data.expense

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BaseUrlFlow(
    private val source: Flow<String>,
    private val impl: ExpenseRepositoryImpl,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BaseUrlCollector(collector, impl))
    }
}
