/*
 * Fetches the batches of one part at one location as a list of PartsBatchItem, suspending on
 * BatchesRepository.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

class GetAllBatchUseCase(private val batchesRepository: BatchesRepository) {
    suspend operator fun invoke(partId: String, location: String): List<PartsBatchItem> = batchesRepository.getPageBatchesList(partId, location)
}
