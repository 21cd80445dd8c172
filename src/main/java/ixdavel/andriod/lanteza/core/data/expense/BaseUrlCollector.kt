package ixdavel.andriod.lanteza.core.data.expense

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.R

/**
 * The endpoint string is looked up from resources again for every value, not cached.
 */
internal class BaseUrlCollector(
    private val downstream: FlowCollector<String>,
    private val impl: ExpenseRepositoryImpl,
) : FlowCollector<String> {
    // Appends the endpoint path to every base URL passing through
    override suspend fun emit(value: String) {
        downstream.emit(value + impl.context.getString(R.string.endpoint))
    }
}
