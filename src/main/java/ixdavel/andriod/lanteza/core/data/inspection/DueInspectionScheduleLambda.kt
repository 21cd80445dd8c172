/*
 * Reads the due inspection schedules from the repository's inspection DAO and returns them
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda to get due inspection schedules.
 */
internal class DueInspectionScheduleLambda(private val repository: InspectionRepositoryImpl) {
    /**
     * Because this is a CoroutineScope extension, callers invoke it inside a scope through
     * with(instance) { invoke() }.
     */
    suspend fun CoroutineScope.invoke(): List<InspectionScheduleVehicleOrganisationRef> {
        return repository.inspectionDAO.getDueInspectionSchedule()
    }
}
