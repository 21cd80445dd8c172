/*
 * Looks up inspection forms by search text through suspending repository calls, either for all
 * forms or for one vehicle.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

class GetInspectionFormsUseCase(private val inspectionRepository: InspectionRepository) {
    suspend operator fun invoke(searchQuery: String) = inspectionRepository.getInspectionForms(searchQuery)
    /**
     * This makes the same repository call as the one-argument invoke, but it also passes true as
     * the second argument.
     */
    suspend fun getInspectionTaskWithOdometer(searchQuery: String) = inspectionRepository.getInspectionForms(searchQuery, true)
    suspend operator fun invoke(searchQuery: String, vehId: String) = inspectionRepository.getInspectionFormsForVehicle(searchQuery, vehId)
}
