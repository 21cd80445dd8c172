/*
 * Fetches one page of expense list items from the repository, optionally narrowed to a vehicle or
 * a group, with limit, offset and search query passed through unchanged. Named arguments select
 * the matching repository overload.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageExpenseUseCase(
    private val expenseRepository: ExpenseRepository
) {
    /**
     * With no vehicle or group given, the declared result may be null.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): List<ExpenseListItem>? {
        return expenseRepository.getPage(
            limit = limit,
            offset = offset,
            searchQuery = searchQuery
        )
    }

    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ExpenseListItem>? {
        return expenseRepository.getPage(
            limit = limit,
            offset = offset,
            vehicleListItem = vehicleListItem,
            searchQuery = searchQuery
        )
    }

    /**
     * Unlike the other two overloads, this one declares a non-null list, so the group-based
     * repository call must return one.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<ExpenseListItem> {
        return expenseRepository.getPage(
            limit = limit,
            offset = offset,
            groupListItem = groupListItem,
            searchQuery = searchQuery
        )
    }
}
