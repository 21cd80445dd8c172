package ixdavel.andriod.lanteza.core.domain.inspection.model

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity

/**
 * Composite model combining an InspectionDetail entity with its InspectionTask.
 */
data class InspectionDetailWithTask(
    val inspectionDetail: InspectionDetailEntity,
    val inspectionTask: InspectionTaskEntity
)
