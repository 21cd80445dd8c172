/*
 * Builds one page of expense list items for a single vehicle, resolving each row's tasks by id; an
 * empty query lets the DAO page by limit and offset directly.
 */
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
    val searching = searchQuery.isNotEmpty()
    // The vehicle id goes in as a one-element list; when searching, Int.MAX_VALUE and offset 0
    // fetch all of that vehicle's rows.
    val rows = expenseDAO.getRvItems(
        if (searching) Int.MAX_VALUE else limit,
        if (searching) 0 else offset,
        listOf(vehicleListItem.vehId)
    )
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
        val query = searchQuery.trim().lowercase()
        // Because task names are joined with spaces before matching, "change tyre" matches ["Oil
        // Change", "Tyres"] across two names.
        rows.filter { item ->
            item.expenseTaskName.joinToString(" ") { it.trim().lowercase() }
                .contains(query)
        }.drop(offset).take(limit)
    } else {
        rows
    }
}
