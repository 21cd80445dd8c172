/*
 * PagingFilter for work orders; defaults: statuses 0–3, descending, sorted by date.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

class WorkOrderSortFilter(
    val workOrderStatus: List<Int> = listOf(0, 1, 2, 3),
    val isDesc: Boolean = true,
    val sortByDate: Boolean = true
) : PagingFilter()
