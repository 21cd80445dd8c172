package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom flow implementation that appends a string resource to each value of the source flow.
 */
class BaseUrlMapFlow(
    private val source: Flow<String>,
    private val repository: InspectionRepositoryImpl,
) : Flow<String> {
    /**
     * Nothing runs until collected; each collect starts a new collection of source and wraps this
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BaseUrlMapCollector(collector, repository))
    }
}
