/*
 * Turns a stored expense-task entity into a sync request body. The sync operation picks the
 * operation and querystring pair, the entity supplies the task fields, and email, sync_version and
 * source keep the request defaults.
 */
@file:JvmName("ExpenseTaskRequestKt")

package ixdavel.andriod.lanteza.core.data.expense.request

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

fun ExpenseTaskEntity.toExpenseTaskRequest(syncOperation: SyncOperation): ExpenseTaskRequest {
    // Only ADD maps to create/add_expense_task; every other SyncOperation value falls through to
    // update/update_expensetask.
    val (operation, querystring)  = when(syncOperation) {
        SyncOperation.ADD -> {
            Pair("create","add_expense_task")
        }
        else -> Pair("update","update_expensetask")
    }
    return ExpenseTaskRequest(
        operation = operation,
        queryString = querystring,
        expenseTaskId = expenseTaskId,
        expenseTaskName = expenseTaskName,
        expenseTaskVehId = vehId,
        recurring = recurring,
        comments = comments ?: "",
        action = mAction
    )
}
