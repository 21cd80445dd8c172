/*
 * Two singleton navigation destinations each pair a fixed route string with a short toString label
 * that differs from the route.
 */
package app.inspection.nav

sealed class InspectionRoute2(val route: String) {

    data object InspectionListingRoute : InspectionRoute2("INSPECTION_TASKS") {
        override fun toString(): String =
            "Listing"
    }

    data object InspectionNavRoute : InspectionRoute2("NAV_INSPECTION_TASK") {
        override fun toString(): String =
            "NavRoot"
    }
}
