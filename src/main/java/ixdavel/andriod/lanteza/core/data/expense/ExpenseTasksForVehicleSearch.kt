/*
 * Applies the same per-task enrichment as the unfiltered vehicle task list, but the tasks come
 * from a DAO query that takes the search text alongside the vehicle id. Each task gets its last
 * expense date, a labelled date string and an odometer reading converted with one shared distance
 * factor.
 */
package ixdavel.andriod.lanteza.core.data.expense

import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseTaskItem

internal suspend fun ExpenseRepositoryImpl.expenseTasksForVehicleSearch(vehicleId: String, searchQuery: String): List<ExpenseTaskItem> {
    val org = getOrganisationUseCase()
    val vehicle = getVehicleUseCase.getParsedVehicle(vehicleId)
    val distFactor = UnitConversions.distanceConversionFactor(org!!.distance, vehicle.primaryMeter)
    // A null result from the DAO yields an empty list, not null.
    return expenseTaskDAO.getAllForVehIdLikeName(vehicleId, searchQuery)?.map { entity ->
        val item = entity.toExpenseTaskItem()

        // The stored date is scaled by 1000 before it is kept on the item
        val lastDate =
            expenseDAO.getLastExpenseDate(vehicleId, item.expenseTaskId)?.times(1000L)
        item.lastExpenseDate = lastDate
        // Without a recorded expense the date part shows "-" instead of a formatted date.
        val dateStr = lastDate?.let { DateTimeUtils.formatDateMedium(it) } ?: "-"
        item.lastExpensed = "${context.getString(R.string.last_expense)} $dateStr"

        val odo = expenseDAO.getLastExpenseOdo(vehicleId, item.expenseTaskId)
        // A null odometer stays null; otherwise it is passed with the factor computed above to
        // divideByDistance.
        item.lastExpenseOdo = odo?.let { UnitConversions.divideByDistance(it, distFactor) }

        item
    } ?: emptyList()
}
