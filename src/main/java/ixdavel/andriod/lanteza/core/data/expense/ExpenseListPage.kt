/*
 * Turns stored expense rows into list items, resolving each row's tasks by their ids, and returns
 * one page; with an empty query the DAO applies limit and offset itself.
 */
package ixdavel.andriod.lanteza.core.data.expense

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseListItem

internal suspend fun ExpenseRepositoryImpl.expenseListPage(
    limit: Int,
    offset: Int,
    searchQuery: String
): List<ExpenseListItem> {
    val searching = searchQuery.isNotEmpty()
    // When searching, Int.MAX_VALUE with offset 0 fetches every row, so offset is applied only
    // once, after filtering.
    val rows = expenseDAO.getRvItems(if (searching) Int.MAX_VALUE else limit, if (searching) 0 else offset)
        .asSequence()
        .map { row ->
            row.toExpenseListItem(
                serviceTasks = expenseTaskDAO.getAllInTaskIds(row.entity.expenseTaskIds),
                context = context
            )
        }
        .toList()

    // When searching, all rows are loaded and filtered first, then the page is taken from the
    // matches.
    return if (searching) {
        // Example: " Oil " becomes "oil" and matches the task names ["Oil Change", "Tyres"] joined
        // as "oil change tyres".
        val query = searchQuery.trim().lowercase()
        rows.filter { item ->
            item.expenseTaskName.joinToString(" ") { it.trim().lowercase() }
                .contains(query)
        }.drop(offset).take(limit)
    } else {
        rows
    }
}
