package ixdavel.andriod.lanteza.core.data.inspection

import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.toDalvoVoItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionTaskItem
import app.format.DateTimeUtils

/**
 * Builds one item per form matching searchQuery, with its tasks in the form's taskIds order and
 * the last inspection for this vehicle.
 */
suspend fun InspectionRepositoryImpl.getInspectionFormsForVehicle(
    vehId: String,
    includeOdometer: Boolean,
    searchQuery: String
): List<DalvoVoItem> {
    val org = getOrganisationUseCase()!!
    val vehEntity = getVehicleUseCase.getParsedVehicle(vehId)
    val maxOdo = getMaxOdoFromDBUseCase(vehId)!!
    val distanceUnitFactor = UnitConversions.distanceConversionFactor(
        org.distance, vehEntity.primaryMeter
    )
    // Tasks are fetched once with an empty filter and shared by every form.
    val allTasks = if (includeOdometer)
        inspectionDAO.getInspectionTasksWithOdometer("")
    else
        inspectionDAO.getInspectionTasksWithoutOdometer("")

    val allTasksItem = allTasks.map { it.toInspectionTaskItem() }
    // taskId -> position in allTasksItem
    val taskIndex = allTasksItem.withIndex().associate { it.value.taskId to it.index }

    val inspectionForms = inspectionDAO.getInspectionForms(searchQuery)

    val dalvoVoItems = mutableListOf<DalvoVoItem>()

    for (dalvoVo in inspectionForms) {
        val inspectionTasks = mutableListOf<InspectionTaskItem>()
        dalvoVo.taskIds.forEach { taskId ->
            val index = taskIndex[taskId]
            // Task ids missing from the fetched list are skipped. With includeOdometer false, that
            // drops the odometer tasks. A duplicate id adds the same item twice.
            index?.let {
                inspectionTasks.add(allTasksItem[index])
            }
        }

        val dalvoVoItem =
            dalvoVo.toDalvoVoItem(inspectionTasks)

        if (dalvoVoItem.odoRequired) {
            val renviTo = inspectionDAO
                .getRenviToForFormWithVehId(dalvoVoItem.formId, vehId)
            // With no submission, the date falls back to now and the odometer to the vehicle's max
            // reading, shown as "-".
            if (renviTo == null) {

                dalvoVoItem
                    .lastInspected = context.getString(R.string.last_inspected) + " -"
                dalvoVoItem.lastInspectionDate = System.currentTimeMillis()
                dalvoVoItem.lastInspectionOdo = maxOdo.maxOdo

            } else {

                // Multiplying by 1000 turns seconds into milliseconds, e.g. 1700000000 becomes
                // 1700000000000.
                dalvoVoItem.lastInspectionDate = renviTo
                    .inspectionDate * 1000
                // A stored odometer is divided into the vehicle's unit. A null one falls back to
                // maxOdo.maxOdo.
                dalvoVoItem.lastInspectionOdo = renviTo
                    .odo?.let { UnitConversions.divideByDistance(it, distanceUnitFactor) } ?: maxOdo.maxOdo
                // The !! holds because the date was assigned just above.
                dalvoVoItem.lastInspected = context.getString(R.string.last_inspected) +
                        " " + DateTimeUtils.formatDateMedium(dalvoVoItem.lastInspectionDate!!)

            }
        } else {
            dalvoVoItem
                .lastInspected = context.getString(R.string.last_inspected) + " -"
            dalvoVoItem.lastInspectionDate = System.currentTimeMillis()
            dalvoVoItem.lastInspectionOdo = maxOdo.maxOdo
        }

        dalvoVoItems.add(dalvoVoItem)

    }
    return dalvoVoItems
}
