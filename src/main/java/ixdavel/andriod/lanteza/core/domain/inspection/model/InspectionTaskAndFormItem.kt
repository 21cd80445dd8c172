/*
 * Pairs an inspection task entity with the names and ids of its inspection forms, kept as two
 * separate lists.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity

data class InspectionTaskAndFormItem(
    val inspectionTask: InspectionTaskEntity,
    val inspFormNames: List<String>,
    val inspFormIds: List<String>
)
