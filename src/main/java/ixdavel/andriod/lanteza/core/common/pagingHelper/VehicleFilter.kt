/*
 * Paging filter that wraps a single VehicleListItem as its filter value.
 */
package ixdavel.andriod.lanteza.core.common.pagingHelper

import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class VehicleFilter(val vehicleListItem: VehicleListItem) : PagingFilter()
