package app.inspection.nav

sealed class InspectionSubmissionRoute(val route: String) {

    data object NavRoot : InspectionSubmissionRoute("NAV_INSPECTION_SUBMISSION")

    /**
     * Route that adds new inspection submission.
     */
    data object AddInspectionSubmission : InspectionSubmissionRoute("ADD_INSPECTION_SUBMISSION")


    data object EditInspectionSubmission : InspectionSubmissionRoute("EDIT_INSPECTION_SUBMISSION/{id}") {
        /**
         * Must equal the placeholder name inside the route pattern.
         */
        val argName: String get() = "id"
        /**
         * Fills the {id} placeholder; this prefix must match the route pattern above, or
         * navigation will not resolve.
         */
        fun buildRoute(inspectionSubmissionId: String): String =
            "EDIT_INSPECTION_SUBMISSION/$inspectionSubmissionId"
    }

    /**
     * Route with inspection submissions listing.
     */
    data object InspectionSubmissionsListing :
        InspectionSubmissionRoute("INSPECTION_SUBMISSIONS") {
        override fun toString(): String = "Listing"
    }
}
