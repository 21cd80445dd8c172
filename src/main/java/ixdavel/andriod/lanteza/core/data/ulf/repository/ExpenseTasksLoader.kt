/*
 * Adds a suspend extension on DateULFRepositoryImpl that loads expense tasks through
 * commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Takes no parameters because the repository's stored token is passed along; the ApiResult comes
 * back unmapped, so callers handle failures themselves.
 */
suspend fun DateULFRepositoryImpl.loadExpenseTasks(): ApiResult<ULFResponse<ExpenseTaskEntity>> {
    return commonULFRepository.fetchExpenseTasks(token)
}
