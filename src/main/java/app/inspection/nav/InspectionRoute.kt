/*
 * Holds the inspection screens' navigation route strings; EditInspectionForm's route has an {id}
 * placeholder, and buildRoute fills it with a form id.
 */
package app.inspection.nav

sealed class InspectionRoute(val route: String) {
    data object AddInspectionForm : InspectionRoute("ADD_INSP_FORM")
    data object EditInspectionForm : InspectionRoute("EDIT_INSP_FORM/{id}") {
        fun buildRoute(formId: String) = "EDIT_INSP_FORM/$formId"
        fun getArgumentName() = "id"
    }

    data object NavRoot : InspectionRoute("NAV_INSPECTION_FORM")
    data object Listing : InspectionRoute("INSPECTION_FORMS")
}
