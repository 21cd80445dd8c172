package app.nav.reminders

/** Reminder destinations outside the reminder graphs. */
sealed class ReminderRoutes(val route: String) {

    /**
     * A stored vehicle's service reminders, which ServiceDestinations.AddVehicleReminderServiceRoute
     * needs below it; no screen of this version opens it.
     */
    data object VehicleReminderRoute : ReminderRoutes("VEHICLE_REMINDERS/{vehicleId}")
}
