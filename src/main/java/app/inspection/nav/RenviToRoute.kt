package app.inspection.nav

sealed class RenviToRoute(val route: String) {

    data object NavRoot : RenviToRoute("NAV_INSPECTION_SUBMISSION")

    /**
     * Route that adds new inspection submission.
     */
    data object AddRenviTo : RenviToRoute("ADD_INSPECTION_SUBMISSION")


    data object EditRenviTo : RenviToRoute("EDIT_INSPECTION_SUBMISSION/{id}") {
        /**
         * Must equal the placeholder name inside the route pattern.
         */
        val argName: String get() = "id"
        /**
         * Fills the {id} placeholder; this prefix must match the route pattern above, or
         * navigation will not resolve.
         */
        fun buildRoute(renviToId: String): String =
            "EDIT_INSPECTION_SUBMISSION/$renviToId"
    }

    /**
     * Route with inspection submissions listing.
     */
    data object InspectionSubmissionsListing :
        RenviToRoute("INSPECTION_SUBMISSIONS") {
        override fun toString(): String = "Listing"
    }
}
