package ixdavel.andriod.lanteza.core.common.pagingHelper

/**
 * Filter for trip paging sources
 * @param tripStatus status to fetch based on
 */
class TripStatusFilter(
    val tripStatus: List<Int> = listOf(
        1,
        2,
        3
    )
) : PagingFilter()
