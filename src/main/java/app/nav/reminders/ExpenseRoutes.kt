/*
 * Names the navigation destinations for expense reminders, each as a fixed path string.
 */
package app.nav.reminders

sealed class ExpenseRoutes(val path: String) {
    data object NavRoot : ExpenseRoutes("NAV_REM_EXP")

    data object Listing : ExpenseRoutes("REM_EXP_LISTING")

    data object EditReminder : ExpenseRoutes("EDIT_REM_EXP/{id}") {
        /**
         * Swaps the {id} placeholder for a value, so "42" gives EDIT_REM_EXP/42.
         */
        fun buildRoute(reminderId: String) = "EDIT_REM_EXP/${reminderId}"
        fun getArgumentName() = "id"
    }

    data object AddReminder : ExpenseRoutes("ADD_REM_EXP")
}
