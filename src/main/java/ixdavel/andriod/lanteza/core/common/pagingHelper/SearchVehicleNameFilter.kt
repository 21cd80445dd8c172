/*
 * Paging filter carrying a vehicleName string; the value is always non-null.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

class SearchVehicleNameFilter(val vehicleName: String) : PagingFilter()
