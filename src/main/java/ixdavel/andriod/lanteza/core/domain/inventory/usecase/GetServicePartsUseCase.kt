/*
 * Supplies ServicePartListItem lists from the repository's selection queries: a paged list
 * filtered by search text, the same list narrowed to one vehicle, or the entries for a single part
 * id. The overloads are told apart by argument types.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetServicePartsUseCase(private val inventoryRepository: InventoryRepository) {
    suspend operator fun invoke(limit: Int, offset: Int, searchQuery: String): List<ServicePartListItem> {
        return inventoryRepository.getPageInventorySelectionList( limit, offset, searchQuery)
    }

    suspend operator fun invoke(limit: Int, offset: Int,vehicleListItem: VehicleListItem, searchQuery: String): List<ServicePartListItem> {
        return inventoryRepository.getPageInventorySelectionList(limit, offset, vehicleListItem, searchQuery)
    }

    /**
     * Takes no limit or offset, so the repository's list for the id is returned whole.
     */
    suspend operator fun invoke(partId: String): List<ServicePartListItem> {
        return inventoryRepository.getInventorySelectionListForPartId(partId)
    }
}
