package screens.expense

sealed class ExpenseRoute(val route: String) {

    data object NavRoot : ExpenseRoute("NAV_EXPENSE")

    data object Listing : ExpenseRoute("EXPENSES")

    data object AddExpense : ExpenseRoute("ADD_EXPENSE")

    data object EditExpense : ExpenseRoute("EDIT_EXPENSE/{id}") {
        /**
         * Must fill the {id} slot of the pattern above, so both strings need the same prefix.
         */
        fun buildRoute(expenseId: String) = "EDIT_EXPENSE/$expenseId"
        /**
         * Has to equal the placeholder name inside the route braces.
         */
        fun getIdArgument() = "id"
    }
    
    // Route for adding an expense from a reminder; takes the vehicle id, expense task id and expense task name
    data object AddExpenseViaReminder : ExpenseRoute("ADD_EXPENSE_VIA_REMINDER/{reminderVehId}?{expenseTaskId}?{expenseTaskName}") {
        fun buildRoute(vehId: String, expenseTaskId: String, expenseTaskName: String) =
            "ADD_EXPENSE_VIA_REMINDER/$vehId?$expenseTaskId?$expenseTaskName"
        /**
         * Names and order must match the placeholders in the route and the buildRoute arguments.
         */
        fun getNavArguments() = listOf("reminderVehId", "expenseTaskId", "expenseTaskName")
    }
}
