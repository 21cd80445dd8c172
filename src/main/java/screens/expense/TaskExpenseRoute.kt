/*
 * Defines fixed navigation route strings for the task expense screens.
 */
package screens.expense

sealed class TaskExpenseRoute(val route: String) {
    data object NavRoot : TaskExpenseRoute("NAV_EXPENSE_TASK")

    data object Listing : TaskExpenseRoute("TASK_EXPENSES")
}
