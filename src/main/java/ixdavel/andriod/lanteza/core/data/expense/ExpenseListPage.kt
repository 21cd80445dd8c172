package ixdavel.andriod.lanteza.core.data.expense

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseListItem

internal suspend fun ExpenseRepositoryImpl.expenseListPage(
    limit: Int,
    offset: Int,
    searchQuery: String
): List<ExpenseListItem> {
    // Each row makes its own DAO call to fetch its tasks.
    val rows = expenseDAO.getRvItems(limit, offset)
        .asSequence()
        .map { row ->
            row.toExpenseListItem(
                serviceTasks = expenseTaskDAO.getAllInTaskIds(row.entity.expenseTaskIds),
                context = context
            )
        }
        .toList()

    // The search only filters rows already paged, so a page can be shorter than limit, or empty,
    // while later pages still match.
    return if (searchQuery.isNotEmpty()) {
        val query = searchQuery.trim().lowercase()
        rows.filter { item ->
            item.expenseTaskName.joinToString(" ") { it.trim().lowercase() }
                .contains(query)
        }
    } else {
        rows
    }
}
