/*
 * Names the navigation destinations for service reminders, each as a fixed path string.
 */
package app.nav.reminders

sealed class ServiceRoutes(val path: String) {
    data object NavRoot : ServiceRoutes("NAV_REM_SERVICE")

    data object Listing : ServiceRoutes("REM_SERVICE_LISTING")

    data object EditReminder : ServiceRoutes("EDIT_REM_SERVICE/{id}") {
        /**
         * Fills the {id} placeholder, so "7" gives EDIT_REM_SERVICE/7; getArgumentName returns the
         * matching key "id".
         */
        fun buildRoute(reminderId: String) = "EDIT_REM_SERVICE/${reminderId}"
        fun getArgumentName() = "id"
    }

    data object AddReminder : ServiceRoutes("ADD_REM_SERVICE")
}
