/*
 * Fetches one page of service records. All three invoke overloads call ServiceRepository.getPage
 * with limit, offset and searchQuery, and differ only in the extra filter: none, a vehicle or a
 * group, which Kotlin picks by argument type.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageServiceUseCase(private val serviceRepository: ServiceRepository) {

    /**
     * No filter. Limit and offset pass through unchanged, so the caller must work out each page's
     * offset.
     */
    suspend operator fun invoke(limit: Int, offset: Int, searchQuery: String) =
        serviceRepository.getPage(limit = limit, offset = offset, searchQuery = searchQuery)

    /**
     * The vehicle and the group overloads differ only in the filter's type; both are non-null.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ) = serviceRepository.getPage(
        limit = limit,
        offset = offset,
        vehicleListItem = vehicleListItem,
        searchQuery = searchQuery
    )

    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        searchQuery: String
    ) = serviceRepository.getPage(
        limit = limit,
        offset = offset,
        groupListItem = groupListItem,
        searchQuery = searchQuery
    )
}
