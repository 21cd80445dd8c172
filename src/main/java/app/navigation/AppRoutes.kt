/*
 * Gathers route strings from many feature navigation objects into two flat lists and defines one
 * parameterized camera route. allRoutes takes mostly the root route of each feature graph plus a
 * few literal names, while drawerRoutes takes mostly listing screens. Some objects expose their
 * string as path and others as route, so each entry reads whichever property that type offers. The
 * camera pattern and the string from its buildRoute share the SF_AI_CAMERA prefix, and
 * getArgumentName returns the key written inside the pattern's braces.
 */
package app.navigation

import app.camera.AiModule
import app.assetbarcode.NavRoute
import app.faultcode.FaultCodeRoute
import app.fillup.FillUpRoute
import app.inspection.nav.InspectionRoute
import app.inspection.nav.InspectionRoute2
import app.inspection.nav.InspectionScheduleRoute
import app.inspection.nav.InspectionSubmissionRoute
import app.integration.compose.IntegrationRoute
import app.inventory.InventoryRoute
import app.nav.reminders.ExpenseRoutes
import app.nav.reminders.ServiceRoutes
import app.nav.service.ServiceDestinations
import app.nav.service.TaskServicesRoute
import app.nav.user.UserRoute
import app.nav.vehicle.Routes
import app.navigation.billing.BillingRoute
import app.sem.nav.SemDestination
import app.trip.nav.TripRoute
import app.workorder.ui.WorkOrderRoute
import screens.expense.ExpenseRoute
import screens.expense.ExpenseTaskDetailRoute
import screens.expense.TaskExpenseRoute
import screens.issue.IssueRoute
import screens.settings.OperatorRoute
import screens.settings.OrganisationRoute

object AppRoutes {
    /**
     * Fixed at 8 and not derived from the size of either list.
     */
    const val visibleTabCount = 8

    // ✅ Use sealed abstract to prevent direct instantiation
    sealed class Route(val path: String) {
        data object DEFAULT : Route("SF_AI_CAMERA/{module}") {
            /**
             * Uses the name property of the given AiModule, so a module named X yields
             * SF_AI_CAMERA/X.
             */
            fun buildRoute(aimodule: AiModule): String {
                return "SF_AI_CAMERA/${aimodule.name}"
            }

            /**
             * Key for reading the module segment back from the route arguments; it has to match
             * the text inside the braces of the pattern.
             */
            fun getArgumentName() = "module"
        }

    }

    /**
     * Several strings here also appear in drawerRoutes, such as DASHBOARD and the group,
     * organisation, operator and billing roots.
     */
    val allRoutes = listOf(
        "HOME",
        "DASHBOARD",
        "ONBOARDING",
        "ABOUT",
        "HELP",
        FillUpRoute.NavRoot.path,
        ServiceDestinations.NavRoot.route,
        TaskServicesRoute.NavRoot.route,
        ExpenseRoute.NavRoot.route,
        TaskExpenseRoute.NavRoot.route,
        ExpenseTaskDetailRoute.NavRoot.route,
        SemDestination.NavRoot.route,
        SemDestination.NavRootOperator.route,
        TripRoute.NavRoot.route,
        InspectionRoute2.InspectionNavRoute.route,
        InspectionRoute.NavRoot.route,
        InspectionScheduleRoute.NavRoot.route,
        InspectionSubmissionRoute.NavRoot.route,
        IssueRoute.NavRoot.route,
        FaultCodeRoute.NavRoot.route,
        WorkOrderRoute.NavRoot.route,
        InventoryRoute.NavRoot.route,
        NavRoute.NavRoot.route,
        ServiceRoutes.NavRoot.path,
        ExpenseRoutes.NavRoot.path,
        Routes.NavVehicleRoot.route,
        UserRoute.NavUserRoute.route,
        OrganisationRoute.NavRoot.route,
        OperatorRoute.NavRoot.route,
        app.screens.group.GroupScreenRoute.GroupNavRoot.route,
        IntegrationRoute.IntegrationNavRoot.route,
        BillingRoute.BillingNavRoute.route,
        NavRootRoute.route
    )
    /**
     * Mostly listing destinations, but group, organisation, operator and billing appear here by
     * their root route instead.
     */
    val drawerRoutes = listOf(
        "DASHBOARD",
        FillUpRoute.Listing.path,
        ServiceDestinations.Listing.route,
        TaskServicesRoute.Listing.route,
        ExpenseRoute.Listing.route,
        TaskExpenseRoute.Listing.route,
        SemDestination.Listing.route,
        SemDestination.ListingOperator.route,
        TripRoute.Listing.route,
        InspectionRoute2.InspectionListingRoute.route,
        InspectionRoute.Listing.route,
        InspectionScheduleRoute.Listing.route,
        InspectionSubmissionRoute.InspectionSubmissionsListing.route,
        IssueRoute.Listing.route,
        WorkOrderRoute.Listing.route,
        InventoryRoute.Listing.route,
        ExpenseRoutes.Listing.path,
        ServiceRoutes.Listing.path,
        Routes.VehicleListingRoute.route,
        UserRoute.UsersRoute.route,
        app.screens.group.GroupScreenRoute.GroupNavRoot.route,
        OrganisationRoute.NavRoot.route,
        OperatorRoute.NavRoot.route,
        FaultCodeRoute.Listing.route,
        BillingRoute.BillingNavRoute.route,
    )
}
