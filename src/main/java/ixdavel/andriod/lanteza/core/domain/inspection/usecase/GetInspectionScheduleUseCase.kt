/*
 * Loads one inspection schedule by its id from the repository, and because invoke suspends,
 * callers need a coroutine.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

class GetInspectionScheduleUseCase(private val inspectionRepository: InspectionRepository) {
    suspend operator fun invoke(inspectionScheduleId: String) = inspectionRepository.getInspectionSchedule(inspectionScheduleId)
}
