/*
 * Lists a vehicle's expense tasks, giving each its latest expense date, a labelled date string and
 * its latest odometer reading converted by a distance factor. The factor comes once from the
 * organisation's distance unit and the vehicle's primary meter and is reused for every task.
 */
package ixdavel.andriod.lanteza.core.data.expense

import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseTaskItem

internal suspend fun ExpenseRepositoryImpl.expenseTasksForVehicle(vehicleId: String): List<ExpenseTaskItem> {
    val org = getOrganisationUseCase()
    val vehicle = getVehicleUseCase.getParsedVehicle(vehicleId)
    // The !! throws NullPointerException when the organisation use case returns null, before any
    // task is read.
    val distFactor = UnitConversions.distanceConversionFactor(org!!.distance, vehicle.primaryMeter)

    return expenseTaskDAO.getAllForVehId(vehicleId)?.map { entity ->
        val item = entity.toExpenseTaskItem()

        // The stored date is scaled by 1000 before it is kept on the item
        val lastDate =
            expenseDAO.getLastExpenseDate(vehicleId, item.expenseTaskId)?.times(1000L)
        item.lastExpenseDate = lastDate
        // With no recorded expense, the label is the resource text followed by "-".
        val dateStr = lastDate?.let { DateTimeUtils.formatDateMedium(it) } ?: "-"
        item.lastExpensed = "${context.getString(R.string.last_expense)} $dateStr"

        val odo = expenseDAO.getLastExpenseOdo(vehicleId, item.expenseTaskId)
        // A null odometer stays null; otherwise it is passed with the shared factor to
        // divideByDistance.
        item.lastExpenseOdo = odo?.let { UnitConversions.divideByDistance(it, distFactor) }

        item
    } ?: emptyList()
}
