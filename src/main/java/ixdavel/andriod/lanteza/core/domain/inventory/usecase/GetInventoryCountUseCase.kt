/*
 * Returns the total parts count from InventoryRepository synchronously when invoked.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository

class GetInventoryCountUseCase(private val inventoryRepository: InventoryRepository) {
    operator fun invoke() = inventoryRepository.getTotalPartsCount()
}
