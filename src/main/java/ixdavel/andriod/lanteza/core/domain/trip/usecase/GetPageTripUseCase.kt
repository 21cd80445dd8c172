/*
 * Offers one invoke overload per filter for reading a page of trips: none, a vehicle, a group, a
 * status list, or a vehicle or group together with statuses. Each overload passes limit and offset
 * straight to the matching getPage overload of the trip repository, with no bounds checks here.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageTripUseCase(
    private val tripRepository: TripRepository
) {
    suspend operator fun invoke(limit: Int, offset: Int) =
        tripRepository.getPage(limit, offset)

    suspend operator fun invoke(limit: Int, offset: Int, vehicleListItem: VehicleListItem) =
        tripRepository.getPage(limit, offset, vehicleListItem)

    suspend operator fun invoke(limit: Int, offset: Int, groupListItem: GroupListItem) =
        tripRepository.getPage(limit, offset, groupListItem)

    suspend operator fun invoke(limit: Int, offset: Int, statusList: List<Int>) =
        tripRepository.getPage(limit, offset, statusList)

    suspend operator fun invoke(
        limit: Int, offset: Int,
        vehicleListItem: VehicleListItem, statusList: List<Int>
    ) =
        tripRepository.getPage(limit, offset, vehicleListItem, statusList)

    /**
     * Kotlin picks the overload by argument types, so a vehicle and a group cannot be combined in
     * one call.
     */
    suspend operator fun invoke(
        limit: Int, offset: Int,
        groupListItem: GroupListItem, statusList: List<Int>
    ) =
        tripRepository.getPage(limit, offset, groupListItem, statusList)

}
