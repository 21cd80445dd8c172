/*
 * Adds a suspend extension on DateULFRepositoryImpl that loads expenses by delegating to
 * fetchExpenses.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Returns the fetchExpenses result as is; no argument or step here distinguishes it from the first
 * and second loaders.
 */
suspend fun DateULFRepositoryImpl.loadExpensesThird(): ApiResult<ULFResponse<ExpenseEntity>> =
    fetchExpenses()
