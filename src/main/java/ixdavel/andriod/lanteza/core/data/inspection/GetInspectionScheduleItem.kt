/*
 * Assembles one inspection schedule with its form's last-inspection summary and first reminder.
 * The schedule entity arrives with its organisation, vehicle and maximum odometer, so the unit
 * conversion needs no further lookups. The schedule's dates are multiplied by 1000, then the
 * linked form is loaded without tasks. A form that needs no odometer returns early with a dash
 * placeholder, while any other form uses this vehicle's latest submission when one exists. Both
 * exits attach the form and call calculateFirstReminder with the converted maximum odometer.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem

suspend fun InspectionRepositoryImpl.getInspectionSchedule(
    inspectionScheduleId: String
): InspectionScheduleItem {
    val inspectionScheduleEntity =
        inspectionDAO.getInspectionSchedule(inspectionScheduleId)
    val maxOdo = inspectionScheduleEntity.vehicleMaxOdo.maxOdo
    val distanceUnitFactor = UnitConversions.distanceConversionFactor(
        inspectionScheduleEntity.organisationEntity.distance,
        inspectionScheduleEntity.vehicleEntity.primaryMeter
    )
    // max odometer converted to the vehicle's distance unit
    val unitFactor = UnitConversions.divideByDistance(
        maxOdo,
        distanceUnitFactor
    )
    val inspectionScheduleItem =
        inspectionScheduleEntity.toInspectionScheduleItem()
    // dueOnDate is nullable and stays null when absent, while lastDateOfInspection is always
    // scaled.
    inspectionScheduleItem.dueOnDate = inspectionScheduleItem
        .dueOnDate?.times(1000)
    inspectionScheduleItem.lastDateOfInspection =
        inspectionScheduleItem.lastDateOfInspection * 1000

    val form = inspectionDAO
        .getInspectionForm(inspectionScheduleItem.inspectionFormId!!)
    // Only the form's own fields are used here, so it is mapped with an empty task list.
    val formItem = form.toInspectionFormItem(emptyList())
    if (!formItem.odoRequired) {
        formItem.lastInspected = "${context.getString(R.string.last_inspected)} -"
        formItem.lastInspectionDate = System.currentTimeMillis()
        formItem.lastInspectionOdo = unitFactor
        inspectionScheduleItem.inspectionFormItem = formItem
        // The form item is attached before calculateFirstReminder runs, in the same order as on
        // the submission path below.
        inspectionScheduleItem.calculateFirstReminder(unitFactor)
        return inspectionScheduleItem
    }

    val inspectionSubmission = inspectionDAO
        .getInspectionSubmissionForFormWithVehId(formItem.formId,
            inspectionScheduleEntity.vehicleEntity.vehId)
    if (inspectionSubmission == null) {

        formItem.lastInspected = "${context.getString(R.string.last_inspected)} -"
        // With no submission yet, the form gets the same placeholder values as a form that needs
        // no odometer.
        formItem.lastInspectionDate = System.currentTimeMillis()
        formItem.lastInspectionOdo = unitFactor

    } else {

        // The date is multiplied by 1000 to match the millisecond scale of
        // System.currentTimeMillis in the placeholder branches before it is formatted.
        formItem.lastInspectionDate = inspectionSubmission.inspectionDate * 1000
        formItem.lastInspectionOdo = inspectionSubmission
            .odo?.let { UnitConversions.divideByDistance(it, distanceUnitFactor) } ?: unitFactor
        formItem.lastInspected = context.getString(R.string.last_inspected) +
                " " + DateTimeUtils.formatDateMedium(formItem.lastInspectionDate!!)
    }
    inspectionScheduleItem.inspectionFormItem = formItem
    inspectionScheduleItem.calculateFirstReminder(unitFactor)
    return inspectionScheduleItem

}
