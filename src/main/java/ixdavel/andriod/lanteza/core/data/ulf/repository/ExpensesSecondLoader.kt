/*
 * Adds a suspend extension on DateULFRepositoryImpl that loads expenses by delegating to
 * fetchExpenses.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Makes exactly the same call as the first and third expense loaders and returns whatever
 * ApiResult fetchExpenses produces.
 */
suspend fun DateULFRepositoryImpl.loadExpensesSecond(): ApiResult<ULFResponse<ExpenseEntity>> =
    fetchExpenses()
