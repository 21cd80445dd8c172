/*
 * Turns a joined expense, vehicle and organisation record into a display row of preformatted
 * strings, using Android string resources and shared unit and date helpers.
 */
package ixdavel.andriod.lanteza.core.domain.expense.model

import android.content.Context
import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

fun ExpenseVehicleOrganisationRef.toExpenseListItem(serviceTasks: List<ExpenseTaskEntity>?, context: Context): ExpenseListItem {
    var primaryMeter: String
    // Only an exact "Hours" meter picks the hour label; any other value gets the default odometer
    // label.
    if (vehicleEntity.primaryMeter=="Hours") primaryMeter = context.getString(R.string.expense_odo_label_hr) else primaryMeter = context.getString(R.string.expense_odo_label)
    var odo = UnitConversions.distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    // odo first holds the factor from the organisation's distance setting, then the reading after
    // divideByDistance.
    odo = UnitConversions.divideByDistance(entity.odo,odo)
    var odometer = primaryMeter + odo + " " + UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
    val vehicleListItem = vehicleEntity.toVehicleListItem()
    // A null or empty vendor shows "-"; tasks are empty if serviceTasks is null; cost is total +
    // tax − discount, e.g. 100 + 8 − 5 gives "103 " plus currency.
    return ExpenseListItem(
        entity.expenseId,
        vehicleEntity.vehId,
        vehicleEntity.vehName,
        vehicleEntity.vehImg,
        vehicleListItem.vehActive,
        vehicleListItem.vehOOS,
        DateTimeUtils.formatDateMedium(entity.expenseDate * 1000),
        if(entity.vendor?.isEmpty() == true) "-" else entity.vendor?:"-",
        odometer,
        entity.odoRequired == 1,
        serviceTasks?.filter { entity.expenseTaskIds.contains(it.expenseTaskId) }?.map { it.expenseTaskName } ?: emptyList(),
        (entity.totalCost.add(entity.tax).subtract(entity.discount)).toString() + " " + organisationEntity.currency,
        entity.syncStatus
    )
}
