package app.faultcode

/**
 * Sealed navigation routes for the fault code flow.
 */
sealed class FaultCodeRoute(val route: String) {
    /** Route of the fault code navigation graph */
    data object NavRoot: FaultCodeRoute(route = "NAV_FAULT_CODE")
    /** Route to display the vehicle fault code list */
    data object Listing: FaultCodeRoute(route = "FAULT_CODE")
    /** Route to display the fault codes of a specific vehicle */
    data object FaultCodeDetail: FaultCodeRoute(route = "FAULT_CODE_DETAIL/{id}") {
        /**
         * Fills the {id} placeholder, so "42" yields "FAULT_CODE_DETAIL/42".
         */
        fun detailPath(vehId: String): String {
            return "FAULT_CODE_DETAIL/$vehId"
        }
        /**
         * Must match the placeholder name inside route, or the argument lookup fails.
         */
        val argName: String get(): String {
            return "id"
        }
    }
}
