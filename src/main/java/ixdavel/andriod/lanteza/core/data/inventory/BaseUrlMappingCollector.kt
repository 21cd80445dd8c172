/*
 * Passes each upstream value to the wrapped collector with the bucket URL string resource appended
 * after it.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.R

internal class BaseUrlMappingCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val repository: InventoryRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-String value throws ClassCastException here, and a null value becomes the text
        // "null" followed by the URL.
        collector.emit((value as String?) + repository.context.getString(R.string.bucket_url))
    }
}
