package app.nav.reminders

/** Reminder destinations outside the reminder graphs. */
sealed class ReminderRoutes(val route: String) {

    /**
     * A stored vehicle's service reminders, in the vehicle graph; a reminder's service opens
     * ServiceDestinations.AddVehicleReminderServiceRoute over it.
     */
    data object VehicleReminderRoute : ReminderRoutes("VEHICLE_REMINDERS/{vehicleId}") {
        fun createRoute(vehicleId: String) = "VEHICLE_REMINDERS/$vehicleId"
    }
}
