/*
 * Loads one page of work order list items. The sort filter picks both a sort code and an ascending
 * or descending DAO query, and the returned rows are mapped to list items.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toListItems

internal suspend fun WorkOrderRepositoryImpl.getPageQuery(
    workOrderSortFilter: WorkOrderSortFilter,
    limit: Int,
    offset: Int,
    searchQuery: String
): List<WorkOrderListItem> {

    // sort code passed to the DAO: 1 when sorting by date, otherwise 2
    val sortBy: Int =
        if (workOrderSortFilter.sortByDate) 1 else 2

    // isDesc only chooses the DAO method. Both methods get limit, offset, status, sort code and
    // search query in the same order. For example, sortByDate false with isDesc true calls
    // getListItemsDesc with sortBy 2.
    return if (workOrderSortFilter.isDesc)
            workOrderDAO.getListItemsDesc(
                limit,
                offset,
                workOrderSortFilter.workOrderStatus,
                sortBy, searchQuery
            ).toListItems()
    else
            workOrderDAO.getListItemsAsc(
                limit,
                offset,
                workOrderSortFilter.workOrderStatus,
                sortBy, searchQuery
            )
                .toListItems()
}
