/*
 * Wraps a downstream collector and appends a context string resource to each value before
 * re-emitting it.
 */
package ixdavel.andriod.lanteza.core.data.issue

import kotlinx.coroutines.flow.FlowCollector

class BaseUrlFlowCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val repository: IssueRepositoryImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a String throws ClassCastException here.
        val s0: String = value as String
        val baseUrl: String = s0 + repository.context.getString(2131755754)
        collector.emit(baseUrl)
    }
}
