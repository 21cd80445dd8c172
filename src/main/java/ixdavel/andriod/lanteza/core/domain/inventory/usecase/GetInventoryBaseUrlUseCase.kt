/*
 * Gives two base URLs without suspending: the inventory one through call syntax, and a batches one
 * for a given part id, each read from its own repository.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository

class GetInventoryBaseUrlUseCase(private val inventoryRepository: InventoryRepository, private val batchesRepository: BatchesRepository) {
    operator fun invoke() = inventoryRepository.getBaseUrl()
    fun getBatchesBaseUrl(partId: String) = batchesRepository.getBaseUrl(partId)
}
