/*
 * Adds an inspection schedule by passing the item straight to the repository, with no checks of
 * its own.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem

class AddInspectionScheduleUseCase(private val inspectionRepository: InspectionRepository) {
    /**
     * Not suspend, so callers need no coroutine; it returns whatever addInspectionSchedule
     * returns.
     */
    operator fun invoke(inspectionScheduleItem: InspectionScheduleItem) = inspectionRepository.addInspectionSchedule(inspectionScheduleItem)
}
