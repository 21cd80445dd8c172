/*
 * Loads expense tasks by delegating to the common ULF repository with the implementation's token
 * and returns its ApiResult without any transformation.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun CoroutineScope.loadExpenseTasks(
    impl: TimeULFRepositoryImpl
): ApiResult<ULFResponse<ExpenseTaskEntity>> {
    // Whatever token impl holds when this runs is the one sent, so a changed token applies to the
    // next load.
    return impl.commonULFRepository.fetchExpenseTasks(impl.token)
}
