/*
 * Loads one page of fill-up list items for all vehicles in a group and its subgroups: vehicles
 * come from the repository's use case, then the DAO query filters on them.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpListItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

internal class FillupRepositoryImplGroupPageQuery(
    private val repository: FillupRepositoryImpl,
    private val groupListItem: GroupListItem,
    private val limit: Int,
    private val offset: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<FillUpListItem> {
        // Only the vehId of each vehicle is kept, and the DAO filters the page by this list of
        // ids.
        val vehicles =
            repository.getVehiclesInGroupAndSubGroupsUseCase.invoke(
                groupListItem
            ).map { it.vehId }
        return repository.fillUpDAO.getListItems(limit, offset, vehicles).toFillUpListItem(repository.context)
    }
}
