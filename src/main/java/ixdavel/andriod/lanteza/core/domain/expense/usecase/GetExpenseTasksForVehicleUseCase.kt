/*
 * Reads a vehicle's expense tasks from the repository, with an optional task name passed along as
 * well.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem

class GetExpenseTasksForVehicleUseCase(
    private val expenseRepository: ExpenseRepository
) {
    /**
     * The vehicle id reaches the repository unchanged.
     */
    suspend operator fun invoke(vehicleId: String): List<ExpenseTaskItem> =
        expenseRepository.getExpenseTasksForVehicle(vehicleId)

    /**
     * Both vehicleId and taskName reach the repository as given; any filtering by name happens
     * there.
     */
    suspend operator fun invoke(vehicleId: String, taskName: String): List<ExpenseTaskItem> =
        expenseRepository.getExpenseTasksForVehicle(vehicleId, taskName)

}
