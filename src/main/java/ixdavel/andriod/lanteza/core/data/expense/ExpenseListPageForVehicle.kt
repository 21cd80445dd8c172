package ixdavel.andriod.lanteza.core.data.expense

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

internal suspend fun ExpenseRepositoryImpl.expenseListPageForVehicle(
    limit: Int,
    offset: Int,
    vehicleListItem: VehicleListItem,
    searchQuery: String
): List<ExpenseListItem> {
    // Only expenses whose vehicle id is in this one-element list are paged.
    val rows = expenseDAO.getRvItems(limit, offset, listOf(vehicleListItem.vehId))
        .asSequence()
        .map { row ->
            row.toExpenseListItem(
                serviceTasks = expenseTaskDAO.getAllInTaskIds(row.entity.expenseTaskIds),
                context = context
            )
        }
        .toList()

    // The filter runs after paging, so a short or empty page does not mean there are no more
    // matches.
    return if (searchQuery.isNotEmpty()) {
        val query = searchQuery.trim().lowercase()
        // Names are joined with spaces, so a query can match across two adjacent task names.
        rows.filter { item ->
            item.expenseTaskName.joinToString(" ") { it.trim().lowercase() }
                .contains(query)
        }
    } else {
        rows
    }
}
