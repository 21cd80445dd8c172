/*
 * Reads batch locations from BatchesRepository, either all of them through call syntax or a
 * listing filtered by a search query; both calls suspend.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository

class GetAllBatchLocationsUseCase(private val batchesRepository: BatchesRepository) {

    suspend operator fun invoke() = batchesRepository.getAllBatchLocations()

    suspend fun getListingLocation(searchQuery: String) = batchesRepository.getAllBatchLocationListing(searchQuery)
}
