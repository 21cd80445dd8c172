/*
 * Defines the route strings for the inspection-schedule graph as a closed set of singleton
 * objects.
 */
package app.inspection.nav

sealed class InspectionScheduleRoute(val route: String) {
    data object NavRoot : InspectionScheduleRoute("NAV_INSPECTION_SCHD")
    data object Listing : InspectionScheduleRoute("INSPECTION_SCHDS")
    data object AddInspectionSchedule : InspectionScheduleRoute("ADD_INSP_SCHD")
    data object EditInspectionSchedule : InspectionScheduleRoute("EDIT_INSP_SCHD/{id}") {
        /**
         * Fills the {id} placeholder; for example, "42" gives EDIT_INSP_SCHD/42.
         */
        fun buildRoute(scheduleId: String) = "EDIT_INSP_SCHD/$scheduleId"
    }
}
