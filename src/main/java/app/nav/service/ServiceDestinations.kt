/*
 * Names each navigation route of the service screens as a string pattern. For routes that carry
 * values, it also builds the concrete path and names the placeholders. A graph registers the
 * pattern, callers navigate with createRoute's output, and the destination reads its values back
 * under argName or argNames.
 */
package app.nav.service

sealed class ServiceDestinations(val route: String){

    data object Listing: ServiceDestinations("SERVICES")

    data object NavRoot: ServiceDestinations("NAV_SERVICE")

    data object AddService: ServiceDestinations("ADD_SERVICE")


    /**
     * createRoute fills the single {serviceInfo} slot, inserting the value as given with no
     * encoding.
     */
    data object AddServiceForIssue: ServiceDestinations("ADD_SERVICE_FOR_ISSUE/{serviceInfo}") {
        fun createRoute(serviceInfo: String) = "ADD_SERVICE_FOR_ISSUE/$serviceInfo"

        val argName: String
            get() = "serviceInfo"
    }

    /**
     * Uses the same serviceInfo placeholder as AddServiceForIssue but has no argName of its own.
     */
    data object AddServiceForIssueFromFault: ServiceDestinations("ADD_SERVICE_FOR_ISSUE_FROM_FAULT/{serviceInfo}"){
        fun createRoute(serviceInfo: String) = "ADD_SERVICE_FOR_ISSUE_FROM_FAULT/$serviceInfo"
    }

    /**
     * Placeholders are separated by '?' rather than '/', and createRoute joins its values the same
     * way: ("7", "3", "Oil") gives ADD_SERVICE_VIA_REMINDER/7?3?Oil.
     */
    data object AddServiceViaReminder : ServiceDestinations("ADD_SERVICE_VIA_REMINDER/{reminderVehId}?{serviceTaskId}?{serviceTaskName}") {

        fun createRoute(vehId: String, serviceTaskId: String, serviceTaskName: String) =
            "ADD_SERVICE_VIA_REMINDER/$vehId?$serviceTaskId?$serviceTaskName"

        val argNames: List<String>
            get() = listOf("reminderVehId", "serviceTaskId", "serviceTaskName")
    }

    /**
     * A service for a reminder of a vehicle's reminders (ReminderRoutes.VehicleReminderRoute). Its
     * arguments carry AddServiceViaReminder's names, which ServiceViewModel reads. Registered in
     * ServiceNavGraphs; no screen of this version opens it.
     */
    data object AddVehicleReminderServiceRoute : ServiceDestinations("ADD_VEHICLE_REMINDER_SERVICE/{reminderVehId}/{serviceTaskId}/{serviceTaskName}")

    /**
     * The json placeholder follows a literal data= prefix, which createRoute repeats before the
     * value.
     */
    data object AddAiService: ServiceDestinations("ADD_AI_SERVICE/data={json}"){
        fun createRoute(serviceJson: String): String {
            return "ADD_AI_SERVICE/data=$serviceJson"
        }

        val argName: String
            get() = "json"
    }

    data object EditService : ServiceDestinations("EDIT_SERVICE/{id}") {
        fun createRoute(serviceId: String) = "EDIT_SERVICE/$serviceId"

        val argName: String
            get() = "id"
    }




}
