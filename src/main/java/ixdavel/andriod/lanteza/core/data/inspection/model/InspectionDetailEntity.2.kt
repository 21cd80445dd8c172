package ixdavel.andriod.lanteza.core.data.inspection.model

import units.distanceConversionFactor
import units.multiplyByDistance
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem

/**
 * Builds one detail per task, keeping task order. A task whose id starts with "odometer"
 * (case-sensitive) always gets pass -1000, its images, and the reading scaled by conversionFactor
 * as its value.
 */
fun RenviToItem.toInspectionDetails(organisationEntity: OrganisationEntity) : List<InspectionDetailEntity>{

    val conversionFactor = distanceConversionFactor(organisationEntity.distance,
        primaryMeter)

    val result = mutableListOf<InspectionDetailEntity>()
    inspectionTasks.forEach {task ->
        if(!task.taskId.startsWith("odometer")) {
            result.add(InspectionDetailEntity(
                inspectionDetailId = task.detailId,
                inspectionId = renviToId,
                taskId = task.taskId,
                orgId = organisationEntity.orgId,
                pass = when {
                    // -1000 marks a check that is not required, 2 an unanswered one, 1 a pass and
                    // 0 a fail. Example: a required task answered false gives 0.
                    task.passRequired.not() -> -1000
                    task.taskPassOrFail == null -> 2
                    task.taskPassOrFail == true -> 1
                    else -> 0
                },
                value = if(task.valueRequired) task.taskValue else "-1000",
                inspectionImage = if(task.imageRequired) task.taskImages else listOf("-1000"),
                comments = task.comments,
                mAction = mAction
            ))
        }else{

            result.add(InspectionDetailEntity(
                inspectionDetailId = task.detailId,
                inspectionId = renviToId,
                taskId = task.taskId,
                orgId = organisationEntity.orgId,
                pass = -1000,
                value = multiplyByDistance(task.taskOdometer, conversionFactor).toString(),
                inspectionImage = task.taskImages,
                comments = task.comments,
                mAction = mAction
            ))
        }
    }
    // Returns a read-only copy of the collected list.
    return result.toList()
}
