/*
 * Routes part writes and a single-part read to InventoryRepository. Add and edit carry the list of
 * vehicles linked to the part, while delete needs only the id. Only the read, reached through call
 * syntax, suspends.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class PartModificationUseCase(private val inventoryRepository: InventoryRepository) {

    fun deletePart(partId: String) = inventoryRepository.deletePart(partId)

    fun addPart(partItem: PartItem, vehiclesForPartList: List<VehicleListItem>) = inventoryRepository.addPart(partItem, vehiclesForPartList)
    fun editPart(partItem: PartItem, vehiclesForPartList: List<VehicleListItem>) = inventoryRepository.editPart(partItem, vehiclesForPartList)

    suspend operator fun invoke(partId: String) = inventoryRepository.getPart(partId)
}
