package ixdavel.andriod.lanteza.core.data.issue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each string of [source] with a string resource appended to it.
 */
class BaseUrlFlow(
    private val source: Flow<Any?>,
    private val repository: IssueRepositoryImpl,
) : Flow<Any?> {
    /**
     * Every collect call collects [source] anew behind a fresh wrapper, so no state is shared
     * between collections.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(BaseUrlFlowCollector(collector, repository))
    }
}
