/*
 * Fetches one page of fill-ups from the repository by limit and offset, either for all records or
 * narrowed to one vehicle or one group. Each overload passes its arguments straight to the
 * matching getPage.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageFillupUseCase(private val fillupRepository: FillupRepository) {

    suspend operator fun invoke(limit: Int, offset: Int) = fillupRepository.getPage(limit, offset)
    suspend operator fun invoke(limit: Int, offset: Int, vehicleListItem: VehicleListItem) =
        fillupRepository.getPage(limit, offset, vehicleListItem)

    suspend operator fun invoke(limit: Int, offset: Int, groupListItem: GroupListItem) =
        fillupRepository.getPage(limit, offset, groupListItem)
}
