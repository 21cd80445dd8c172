/*
 * Runs the work order page query on the IO dispatcher, so the DAO work stays off the caller's
 * thread while the caller suspends.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

internal suspend fun WorkOrderRepositoryImpl.getPageOnIo(
    workOrderSortFilter: WorkOrderSortFilter,
    limit: Int,
    offset: Int,
    searchQuery: String
): List<WorkOrderListItem> = withContext(Dispatchers.IO) {

    // All arguments are forwarded unchanged.
    getPageQuery(workOrderSortFilter, limit, offset, searchQuery)
}
