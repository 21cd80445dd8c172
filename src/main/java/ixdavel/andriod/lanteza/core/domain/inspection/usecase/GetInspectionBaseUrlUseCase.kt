/*
 * Fetches the inspection base URL from the repository, and because invoke suspends it must be
 * called from a coroutine.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

class GetInspectionBaseUrlUseCase(private val inspectionRepository: InspectionRepository) {
    suspend operator fun invoke() = inspectionRepository.getBaseUrl()
}
