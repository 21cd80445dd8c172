package app.fillup

/**
 * Navigation routes for the fill-up feature.
 */
sealed class FillUpRoute(val path: String) {

    // ── Top-level nav graph ───────────────────────────────────────────────

    data object NavRoot : FillUpRoute("NAV_FILLUP")

    // ── Leaf routes ───────────────────────────────────────────────────────

    /** Main list of fill-ups. */
    data object Listing : FillUpRoute("FILLUPS")

    /** Fill-up entry form. */
    data object AddFillUp : FillUpRoute("ADD_FILLUP")

    /** Edit existing fill-up. */
    data object EditFillUp : FillUpRoute("EDIT_FILLUP/{id}") {
        /**
         * Must match the "{id}" placeholder in path, or the argument lookup finds nothing.
         */
        fun argName() = "id"
        /**
         * Fills the placeholder, e.g. withId("42") gives "EDIT_FILLUP/42".
         */
        fun withId(fillupId: String) = "EDIT_FILLUP/$fillupId"
    }

    /** AI-driven fill-up entry. */
    data object AddAiFillUp : FillUpRoute("ADD_AI_FILLUP/data={json}") {
        /**
         * Must match the "{json}" placeholder in path.
         */
        fun argName() = "json"
        fun withJson(fillUpJson: String) = "ADD_AI_FILLUP/data=$fillUpJson"
    }
}
