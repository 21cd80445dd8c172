/*
 * Adds a suspend extension on DateULFRepositoryImpl that loads expenses by delegating to its
 * fetchExpenses.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Calls the same fetchExpenses, with no arguments, as the second and third expense loaders, so
 * nothing in this function sets it apart from them.
 */
suspend fun DateULFRepositoryImpl.loadExpensesFirst(): ApiResult<ULFResponse<ExpenseEntity>> =
    fetchExpenses()
