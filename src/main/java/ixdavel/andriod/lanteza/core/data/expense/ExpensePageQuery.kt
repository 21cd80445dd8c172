package ixdavel.andriod.lanteza.core.data.expense

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseListItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

/**
 * Loads a single page of expense list items scoped to [parentGroup] (and its subgroups),
 * optionally filtered by [searchQuery] in memory (matched against the joined task names).
 */
internal suspend fun ExpenseRepositoryImpl.loadExpensePage(
    parentGroup: GroupListItem,
    limit: Int,
    offset: Int,
    searchQuery: String
): List<ExpenseListItem> {
    // Paging runs over expenses of every vehicle in the group and its subgroups.
    val vehIds = getVehiclesInGroupAndSubGroupsUseCase(parentGroup).map { it.vehId }

    // Without a search, limit and offset apply to stored rows; with a search, stored rows are
    // scanned from the start and limit and offset apply to the matching items.
    var items = expenseDAO.getRvItems(limit, offset, vehIds)
        .asSequence()
        .map { toListItem(it) }
        .toList()

    if (searchQuery.isNotEmpty()) {
        val matches = mutableListOf<ExpenseListItem>()
        var rowOffset = 0
        while (matches.size < offset + limit) {
            val rows = expenseDAO.getRvItems(limit, rowOffset, vehIds)
            rows.map { toListItem(it) }.filterTo(matches) {
                // Names are trimmed, lowercased and joined with spaces, so a query can match across
                // two adjacent task names.
                it.expenseTaskName.joinToString(" ") { name -> name.trim().lowercase() }
                    .contains(searchQuery.trim().lowercase())
            }
            if (rows.isEmpty() || rows.size < limit) break
            rowOffset += rows.size
        }
        items = matches.drop(offset).take(limit)
    }
    return items
}

/** Maps an expense record with its vehicle/organisation refs to the list-view model. */
private fun ExpenseRepositoryImpl.toListItem(expense: ExpenseVehicleOrganisationRef): ExpenseListItem =
    expense.toExpenseListItem(
        // Resolve the entity's task ids to the expense tasks stored in the database
        expenseTaskDAO.getAllInTaskIds(expense.entity.expenseTaskIds),
        context
    )
