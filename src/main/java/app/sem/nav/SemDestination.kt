/*
 * Defines the SEM navigation routes as a closed set of objects, each holding one route string;
 * parameterized destinations pair a route template with a createRoute helper that fills in the id.
 */
package app.sem.nav

sealed class SemDestination(val route: String) {

    data object Listing : SemDestination("SEM_LISTING")
    data object ListingOperator : SemDestination("SEM_LISTING_OPERATOR")
    data object AddSEM : SemDestination("ADD_SEM")

    /**
     * argName returns the same key as the template's placeholder, so argument lookups match it;
     * createRoute("42") yields "EDIT_SEM/42".
     */
    data object EditSEM : SemDestination("EDIT_SEM/{id}") {
        fun createRoute(semId: String) = "EDIT_SEM/$semId"
        fun argName() = "id"
    }
    data object AddSEMOperatorPrompt : SemDestination("ADD_SEM_OP_PROMPT")
    data object AddSEMOperator : SemDestination("ADD_SEM_OP")
    data object EditSEMOperator : SemDestination("EDIT_SEM_OP/{id}") {
        fun createRoute(semId: String) = "EDIT_SEM_OP/$semId"
    }
    data object EditSEMOperatorPrompt : SemDestination("EDIT_SEM_OP_PROMPT/{id}") {
        fun createRoute(semId: String) = "EDIT_SEM_OP_PROMPT/$semId"
    }

    data object NavRoot : SemDestination("NAV_SEM")
    data object NavRootOperator: SemDestination("NAV_SEM_OPERATOR")
}
