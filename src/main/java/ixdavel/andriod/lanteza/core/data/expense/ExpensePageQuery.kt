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

    // Limit and offset apply to stored rows before the search filter, so a page can hold fewer
    // than limit items even when later rows match.
    var items = expenseDAO.getRvItems(limit, offset, vehIds)
        .asSequence()
        .map { toListItem(it) }
        .toList()

    if (searchQuery.isNotEmpty()) {
        items = items.filter {
            // Names are trimmed, lowercased and joined with spaces, so a query can match across
            // two adjacent task names.
            it.expenseTaskName.joinToString(" ") { name -> name.trim().lowercase() }
                .contains(searchQuery.trim().lowercase())
        }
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
