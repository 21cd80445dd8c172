/*
 * Issue paging filter; defaults are status codes 0, 1 and 2, with isDesc and sortByDate both true.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

class IssueSortFilter(
    val issueStatus: List<Int> = listOf(0, 1, 2),
    val isDesc: Boolean = true,
    val sortByDate: Boolean = true
) : PagingFilter()
