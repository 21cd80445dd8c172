/*
 * Fetches the vehicles linked to a part id by suspending on InventoryRepository.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository

class GetVehiclesForPartUseCase(private val inventoryRepository: InventoryRepository) {
    suspend operator fun invoke(partId: String) = inventoryRepository.getVehiclesForPart(partId)
}
