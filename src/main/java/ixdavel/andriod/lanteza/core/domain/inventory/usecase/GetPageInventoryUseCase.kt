/*
 * Loads one page of parts from InventoryRepository, narrowed by an optional vehicle, group,
 * category, or vehicle-and-category pair. Kotlin picks the overload from the argument types. Each
 * overload forwards limit, offset and search query unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartListItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageInventoryUseCase(private val inventoryRepository: InventoryRepository) {
    /**
     * No bounds check happens here, so a zero or negative limit or offset reaches the repository
     * as given.
     */
    suspend operator fun invoke(limit: Int, offset: Int, searchQuery: String): List<PartListItem> {
        return inventoryRepository.getPageInventoryList(limit, offset, searchQuery)
    }

    suspend operator fun invoke(limit: Int, offset: Int,vehicleListItem: VehicleListItem, searchQuery: String): List<PartListItem> {
        return inventoryRepository.getPageInventoryList(limit, offset, vehicleListItem, searchQuery)
    }

    suspend operator fun invoke(limit: Int, offset: Int,groupListItem: GroupListItem, searchQuery: String): List<PartListItem> {
        return inventoryRepository.getPageInventoryList(limit, offset, groupListItem, searchQuery)
    }

    suspend operator fun invoke(limit: Int, offset: Int,partsCategoryItem: PartsCategoryItem, searchQuery: String): List<PartListItem> {
        return inventoryRepository.getPageInventoryList(limit, offset, partsCategoryItem, searchQuery)
    }

    /**
     * This is the only overload that combines two filters; the vehicle comes before the category,
     * matching the repository call.
     */
    suspend operator fun invoke(limit: Int, offset: Int,vehicleListItem: VehicleListItem, partsCategoryItem: PartsCategoryItem, searchQuery: String): List<PartListItem> {
        return inventoryRepository.getPageInventoryList(limit, offset, vehicleListItem, partsCategoryItem, searchQuery)
    }

}
