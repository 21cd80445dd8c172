/*
 * Defines the trip feature's navigation destinations as route patterns whose brace placeholders
 * name the arguments a screen receives. Objects with arguments pair the pattern with a buildPath
 * that substitutes concrete values in the same positions, and some expose the placeholder names
 * through argName or argNames.
 */
package app.trip.nav

/**
 * route is the pattern string, not a concrete path; objects without placeholders use it directly.
 */
sealed class TripRoute(val route: String) {
    data object NavRoot : TripRoute("NAV_TRIP")
    data object Listing : TripRoute("TRIP_LISTING")
    data object AddTrip : TripRoute("ADD_TRIP")
    data object EditTrip : TripRoute("EDIT_TRIP/{id}") {
        /**
         * Equals the {id} placeholder name in the pattern.
         */
        val argName: String get() = "id"
        fun buildPath(tripId: String) = "EDIT_TRIP/$tripId"
    }

    /**
     * Three values are joined by "?" rather than slashes, e.g. buildPath("t1", "v2", 1700) gives
     * "ADD_TRIP_EXPENSE/t1?v2?1700".
     */
    data object AddExpense : TripRoute("ADD_TRIP_EXPENSE/{tripId}?{vehId}?{depDate}") {
        fun buildPath(tripId: String, vehId: String, depDate: Long) = "ADD_TRIP_EXPENSE/$tripId?$vehId?$depDate"
        /**
         * Order matches the placeholders in the pattern.
         */
        val argNames: List<String> get() = listOf("tripId", "vehId", "depDate")
    }

    data object EditExpense : TripRoute("EDIT_TRIP_EXPENSE/{id}") {
        fun buildPath(expenseId: String) = "EDIT_TRIP_EXPENSE/$expenseId"
    }

    data object AddIncome : TripRoute("ADD_TRIP_INCOME/{tripId}?{vehId}?{depDate}") {
        fun buildPath(tripId: String, vehId: String, depDate: Long) = "ADD_TRIP_INCOME/$tripId?$vehId?$depDate"
        val argNames: List<String> get() = listOf("tripId", "vehId", "depDate")
    }

    data object EditIncome : TripRoute("EDIT_TRIP_INCOME/{id}") {
        val argName: String get() = "id"
        fun buildPath(incomeId: String) = "EDIT_TRIP_INCOME/$incomeId"
    }

    data object AddFillUp : TripRoute("ADD_TRIP_FILLUP/{tripId}?{vehId}?{depDate}") {
        fun buildPath(tripId: String, vehId: String, depDate: Long) = "ADD_TRIP_FILLUP/$tripId?$vehId?$depDate"
        val argNames: List<String> get() = listOf("tripId", "vehId", "depDate")
    }

    data object EditFillUp : TripRoute("EDIT_TRIP_FILLUP/{id}") {
        fun buildPath(fillupId: String) = "EDIT_TRIP_FILLUP/$fillupId"
    }

    /**
     * No argName here; the placeholder name is {id}.
     */
    data object ScheduleTrip : TripRoute("SCHEDULE_TRIP/{id}") {
        fun buildPath(tripId: String) = "SCHEDULE_TRIP/$tripId"
    }

    data object AddScheduleTrip : TripRoute("ADD_SCHEDULE_TRIP/{scheduled_trip_id}") {
        fun buildPath(tripId: String) = "ADD_SCHEDULE_TRIP/$tripId"
        /**
         * Equals the placeholder name, which differs from the buildPath parameter name tripId.
         */
        val argName: String get() = "scheduled_trip_id"
    }
}
