package screens.expense

// Routes for the expense task detail screen.
sealed class ExpenseTaskDetailRoute(val route: String) {
    /**
     * Neither route takes arguments; each string is the full destination.
     */
    data object NavRoot : ExpenseTaskDetailRoute("NAV_EXPENSE_TASK_DETAIL")

    data object TaskDetail : ExpenseTaskDetailRoute("EXPENSE_TASK_DETAIL")
}
