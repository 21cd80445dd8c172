/*
 * Adapts a downstream String collector so that each value gets a string resource from the
 * repository's context appended before it is forwarded.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that appends a string resource to each emitted value.
 */
class BaseUrlMapCollector<T>(
    private val downstream: FlowCollector<String>,
    private val repository: InspectionRepositoryImpl,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val baseUrl = repository.context.getString(2131755664)
        val convertedValue = buildString {
            // A value that is not a String fails this cast, and nothing is emitted for it.
            append(value as String)
            append(baseUrl)
        }
        downstream.emit(convertedValue)
    }
}
