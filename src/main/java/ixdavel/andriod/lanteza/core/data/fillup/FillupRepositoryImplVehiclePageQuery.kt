/*
 * Loads one page of fill-up list items for a single vehicle, using limit and offset for paging,
 * and maps the rows with the repository context.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

internal class FillupRepositoryImplVehiclePageQuery(
    private val repository: FillupRepositoryImpl,
    private val limit: Int,
    private val offset: Int,
    private val vehicleListItem: VehicleListItem
) {
    suspend operator fun invoke(scope: CoroutineScope): List<FillUpListItem> {
        // Wrapping the id in a one-element list uses the same DAO overload as the group query, so
        // one vehicle is filtered as a group of one.
        return repository.fillUpDAO.getListItems(
            limit,
            offset,
            listOf(vehicleListItem.vehId)
        ).toFillUpListItem(repository.context)
    }
}
