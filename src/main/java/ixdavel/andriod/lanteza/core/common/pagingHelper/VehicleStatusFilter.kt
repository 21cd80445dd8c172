/*
 * Vehicle status paging filter; the status list defaults to codes 0, 1 and 2.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

class VehicleStatusFilter(
    val vehicleStatus: List<Int> = listOf(
        0,
        1,
        2
    )
) : PagingFilter()
