package ixdavel.andriod.lanteza.core.data.inspection

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionSubmissionItem

/**
 * Loads one submission by id. Unlike forms and schedules, no date or distance conversion is
 * applied here.
 */
suspend fun InspectionRepositoryImpl.getInspectionSubmission(
    inspectionSubmissionId: String
): InspectionSubmissionItem{
    val inspectionSubmissionEntity = inspectionDAO.getInspectionSubmission(inspectionSubmissionId)
    return inspectionSubmissionEntity.toInspectionSubmissionItem()
}
