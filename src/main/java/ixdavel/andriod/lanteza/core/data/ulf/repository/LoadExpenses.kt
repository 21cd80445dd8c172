/*
 * Loads expenses by calling the implementation's own fetch method, unlike expense tasks, which go
 * through the common repository with a token.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun CoroutineScope.loadExpenses(
    impl: TimeULFRepositoryImpl
): ApiResult<ULFResponse<ExpenseEntity>> {
    // The ApiResult is returned unchanged.
    return impl.fetchExpenses()
}
