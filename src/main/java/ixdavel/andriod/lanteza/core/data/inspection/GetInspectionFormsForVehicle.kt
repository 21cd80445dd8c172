/*
 * Builds the list of inspection forms for one vehicle, each with its tasks and a last-inspection
 * summary. The organisation, vehicle and maximum odometer are read once, then each form from the
 * search is handled in turn. Tasks come from a single query and are joined to forms through an
 * id-to-position map. Forms that require an odometer take date and reading from this vehicle's
 * latest submission when one exists. Other forms get a dash placeholder, the current time and the
 * maximum odometer.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionTaskItem
import app.format.DateTimeUtils

suspend fun InspectionRepositoryImpl.getInspectionFormsForVehicle(
    vehId: String,
    includeOdometer: Boolean,
    searchQuery: String
): List<InspectionFormItem> {
    val org = getOrganisationUseCase()!!
    val vehEntity = getVehicleUseCase.getParsedVehicle(vehId)
    val maxOdo = getMaxOdoFromDBUseCase(vehId)!!
    // Factor relating the organisation's distance unit to the vehicle's primary meter; submission
    // odometer readings are divided by it below.
    val distanceUnitFactor = UnitConversions.distanceConversionFactor(
        org.distance, vehEntity.primaryMeter
    )
    val allTasks = if (includeOdometer)
        inspectionDAO.getInspectionTasksWithOdometer("")
    else
        inspectionDAO.getInspectionTasksWithoutOdometer("")

    val allTasksItem = allTasks.map { it.toInspectionTaskItem() }
    // taskId -> position in allTasksItem
    val taskIndex = allTasksItem.withIndex().associate { it.value.taskId to it.index }

    val inspectionForms = inspectionDAO.getInspectionForms(searchQuery)

    val inspectionFormItems = mutableListOf<InspectionFormItem>()

    for (inspectionForm in inspectionForms) {
        val inspectionTasks = mutableListOf<InspectionTaskItem>()
        // Tasks keep the order of the form's taskIds, and ids not among the fetched tasks are
        // dropped: taskIds [t3, t9, t1] with fetched tasks t1 and t3 gives [t3, t1].
        inspectionForm.taskIds.forEach { taskId ->
            val index = taskIndex[taskId]
            index?.let {
                inspectionTasks.add(allTasksItem[index])
            }
        }

        val inspectionFormItem =
            inspectionForm.toInspectionFormItem(inspectionTasks)

        if (inspectionFormItem.odoRequired) {
            val inspectionSubmission = inspectionDAO
                .getInspectionSubmissionForFormWithVehId(inspectionFormItem.formId, vehId)
            // With no submission yet for this form and vehicle, the item gets the same placeholder
            // values as a form that needs no odometer.
            if (inspectionSubmission == null) {

                inspectionFormItem
                    .lastInspected = context.getString(R.string.last_inspected) + " -"
                inspectionFormItem.lastInspectionDate = System.currentTimeMillis()
                inspectionFormItem.lastInspectionOdo = maxOdo.maxOdo

            } else {

                // Multiplying by 1000 puts the stored date on the same millisecond scale as
                // System.currentTimeMillis in the placeholder branches, and this value is what
                // formatDateMedium receives.
                inspectionFormItem.lastInspectionDate = inspectionSubmission
                    .inspectionDate * 1000
                // A submission without an odometer reading falls back to the vehicle's maximum
                // odometer.
                inspectionFormItem.lastInspectionOdo = inspectionSubmission
                    .odo?.let { UnitConversions.divideByDistance(it, distanceUnitFactor) } ?: maxOdo.maxOdo
                inspectionFormItem.lastInspected = context.getString(R.string.last_inspected) +
                        " " + DateTimeUtils.formatDateMedium(inspectionFormItem.lastInspectionDate!!)

            }
        } else {
            inspectionFormItem
                .lastInspected = context.getString(R.string.last_inspected) + " -"
            inspectionFormItem.lastInspectionDate = System.currentTimeMillis()
            inspectionFormItem.lastInspectionOdo = maxOdo.maxOdo
        }

        inspectionFormItems.add(inspectionFormItem)

    }
    return inspectionFormItems
}
