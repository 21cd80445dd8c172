/*
 * Declares the navigation menu as static data: each MenuItem pairs a string resource label with an
 * optional icon, route and child list, and the companion builds three fixed lists from the app's
 * route objects. An entry either carries a destinationRoute to open or groups children in
 * subOptions; no entry in these lists has both. Top-level entries carry icons, while child entries
 * carry none. The lists are built once, when the companion is first accessed. Several entries
 * recur across lists, and one of them is a single shared instance.
 */
package menu

import ixdavel.andriod.lanteza.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.faultcode.FaultCodeRoute
import app.fillup.FillUpRoute
// import app.screens.group.TimeSheetScreen
import app.inspection.nav.InspectionRoute
import app.inspection.nav.InspectionRoute2
import app.inspection.nav.InspectionScheduleRoute
import app.inspection.nav.InspectionSubmissionRoute
import app.nav.vehicle.Routes
// import app.config2.UserSelectionViewModel
import app.inventory.InventoryRoute
import screens.issue.IssueRoute
import app.nav.reminders.ServiceRoutes
import app.nav.reminders.ExpenseRoutes
import app.sem.nav.SemDestination
import app.nav.service.TaskServicesRoute
import app.nav.service.ServiceDestinations
import app.timesheet.NavRoute
import app.documentrenewal.DocRenewalRoute
import screens.settings.OperatorRoute
import screens.settings.OrganisationRoute
import screens.expense.ExpenseRoute
import screens.expense.TaskExpenseRoute
import app.workorder.ui.WorkOrderRoute
import app.nav.user.UserRoute
import app.trip.nav.TripRoute

/**
 * Data class, so equals and hashCode compare all five fields, subOptions included. Entries built
 * separately with the same label, icon, route and children compare equal, such as the expenses
 * group repeated in each list. subOptions defaults to a fresh empty ArrayList per instance;
 * because it is mutable, any change to it alters that entry wherever it is referenced. newTagKey
 * stays null unless passed, and only walkthrough and the mainItems parts entry set it.
 */
data class MenuItem(
    @StringRes val name: Int,
    val newTagKey: String? = null,
    @DrawableRes val defaultImg: Int? = null,
    val destinationRoute: String? = null,
    val subOptions: ArrayList<MenuItem> = ArrayList()
) {

    /**
     * Properties initialize top to bottom when the companion is first accessed, so walkthrough
     * must stay declared above the lists that reference it; if moved below them, those lists would
     * hold null in its place.
     */
    companion object {
        /**
         * Mixes a named argument with positional ones. This works because newTagKey is named in
         * its own second position, so R.drawable.ic_wallet binds to defaultImg and the fault-code
         * root route binds to destinationRoute. The same instance is placed in both mainItems and
         * tagItems, so those lists share it by reference.
         */
        val walkthrough = MenuItem(
            R.string.walkthrough,
            newTagKey = "WALKTHROUGH_FAULT_CODES",
            R.drawable.ic_wallet,
            FaultCodeRoute.NavRoot.route
        )

        /**
         * Fifteen top-level entries. It is the only list with the edit-parameters group, the only
         * one whose inspections group has four children (adding generate and schedule), and the
         * only one giving the parts entry a newTagKey. Its service-expense entry targets
         * SemDestination.NavRoot. Home uses the literal "HOME" instead of a route object, so any
         * code resolving it must match that exact string. FillUpRoute, ServiceRoutes and
         * ExpenseRoutes are read through path rather than route.
         */
        val mainItems = listOf(
            MenuItem(R.string.home, destinationRoute = "HOME", defaultImg = R.drawable.ic_service),
            MenuItem(R.string.service_expense_management, defaultImg = R.drawable.ic_tag, destinationRoute = SemDestination.NavRoot.route),
            MenuItem(R.string.fuel_expenses, defaultImg = R.drawable.icon_fuel, destinationRoute = FillUpRoute.NavRoot.path),
            MenuItem(R.string.screen_trip_title, defaultImg = R.drawable.ic_trip, destinationRoute = TripRoute.NavRoot.route),
            MenuItem(
                R.string.screen_servies_title, defaultImg = R.drawable.ic_servicetask,
                subOptions = arrayListOf(
                    MenuItem(R.string.service_schedule, destinationRoute = ServiceDestinations.NavRoot.route),
                    MenuItem(R.string.service_history, destinationRoute = TaskServicesRoute.NavRoot.route)
                ),
            ),
            MenuItem(
                R.string.expenses, defaultImg = R.drawable.ic_expense,
                subOptions = arrayListOf(
                    MenuItem(R.string.expense_schedule, destinationRoute = ExpenseRoute.NavRoot.route),
                    MenuItem(R.string.expense_history, destinationRoute = TaskExpenseRoute.NavRoot.route)
                ),
            ),
            MenuItem(
                R.string.reminders, defaultImg = R.drawable.icon_reminder,
                subOptions = arrayListOf(
                    MenuItem(R.string.services, destinationRoute = ServiceRoutes.NavRoot.path),
                    MenuItem(R.string.expense_reminders, destinationRoute = ExpenseRoutes.NavRoot.path),
                    MenuItem(R.string.document_renewal, destinationRoute = DocRenewalRoute.NavRoot.route)
                ),
            ),

            MenuItem(
                R.string.inspections, defaultImg = R.drawable.ic_rate_review,
                subOptions = arrayListOf(
                    MenuItem(R.string.generate_inspection, destinationRoute = InspectionRoute2.InspectionNavRoute.route),
                    MenuItem(R.string.inspection_schedule, destinationRoute = InspectionRoute.NavRoot.route),
                    MenuItem(R.string.scheduled_inspections, destinationRoute = InspectionScheduleRoute.NavRoot.route),
                    MenuItem(R.string.inspection_submission, destinationRoute = InspectionSubmissionRoute.NavRoot.route),
                ),
            ),
            MenuItem(R.string.issues, defaultImg = R.drawable.icon_issue, destinationRoute = IssueRoute.NavRoot.route),
            walkthrough,
            MenuItem(R.string.workorder, defaultImg = R.drawable.ic_fileedit, destinationRoute = WorkOrderRoute.NavRoot.route),
            MenuItem(R.string.parts_manager, defaultImg = R.drawable.icon_part, destinationRoute = InventoryRoute.NavRoot.route, newTagKey = "NEW_TAG_PARTS"),
            MenuItem(R.string.assets, defaultImg = R.drawable.ic_settings, destinationRoute = Routes.NavRoot.instance.route),
            MenuItem(R.string.screen_user_title, defaultImg = R.drawable.ic_user, destinationRoute = UserRoute.NavUserRoute.route),
            MenuItem(
                R.string.edit_parameters, defaultImg = R.drawable.ic_edit_parameters,
                subOptions = arrayListOf(
                    MenuItem(R.string.organisation, destinationRoute = OrganisationRoute.NavRoot.route),
                    MenuItem(R.string.screen_operator_title, destinationRoute = OperatorRoute.NavRoot.route),
                    // Not in the build yet (its route is declared nowhere in the tree): MenuItem(R.string.group_timesheet, destinationRoute = TimeSheetScreen.NavRoot.instance.route),
                    // Not in the build yet (its route is declared nowhere in the tree): MenuItem(R.string.screen_service_title, destinationRoute = UserSelectionViewModel.NavRoot.instance.route)
                )
            ),
        )


        /**
         * Eleven top-level entries. Compared with mainItems, it drops the service-expense, fuel,
         * trip, services and edit-parameters entries and adds a timesheet entry pointing at
         * NavRoute.NavRoot. Its reminders group keeps only document renewal, and its inspections
         * group keeps only the scheduled and submission children. Its parts entry has no
         * newTagKey, so it does not equal the mainItems parts entry.
         */
        val tagItems = listOf(
            MenuItem(R.string.home, destinationRoute = "HOME", defaultImg = R.drawable.ic_service),
            MenuItem(
                R.string.expenses, defaultImg = R.drawable.ic_expense,
                subOptions = arrayListOf(
                    MenuItem(R.string.expense_schedule, destinationRoute = ExpenseRoute.NavRoot.route),
                    MenuItem(R.string.expense_history, destinationRoute = TaskExpenseRoute.NavRoot.route)
                ),
            ),
            MenuItem(
                R.string.reminders, defaultImg = R.drawable.icon_reminder,
                subOptions = arrayListOf(
                    MenuItem(R.string.document_renewal, destinationRoute = DocRenewalRoute.NavRoot.route)
                ),
            ),
            MenuItem(
                R.string.inspections, defaultImg = R.drawable.ic_rate_review,
                subOptions = arrayListOf(
                    MenuItem(R.string.scheduled_inspections, destinationRoute = InspectionScheduleRoute.NavRoot.route),
                    MenuItem(R.string.inspection_submission, destinationRoute = InspectionSubmissionRoute.NavRoot.route),
                ),
            ),
            MenuItem(R.string.issues, defaultImg = R.drawable.icon_issue, destinationRoute = IssueRoute.NavRoot.route),
            walkthrough,
            MenuItem(R.string.workorder, defaultImg = R.drawable.ic_fileedit, destinationRoute = WorkOrderRoute.NavRoot.route),
            MenuItem(R.string.parts_manager, defaultImg = R.drawable.icon_part, destinationRoute = InventoryRoute.NavRoot.route),
            MenuItem(R.string.assets, defaultImg = R.drawable.ic_settings, destinationRoute = Routes.NavRoot.instance.route),
            MenuItem(R.string.timesheet, defaultImg = R.drawable.ic_timesheet, destinationRoute = NavRoute.NavRoot.route),
            MenuItem(R.string.screen_user_title, defaultImg = R.drawable.ic_user, destinationRoute = UserRoute.NavUserRoute.route),
        )

        /**
         * Eleven top-level entries. It keeps the service-expense, fuel, trip, services and full
         * reminders entries, drops walkthrough, work order, parts, user and edit parameters, and
         * adds timesheet. Its service-expense entry goes to SemDestination.NavRootOperator rather
         * than NavRoot, so the same label leads to a different route than in mainItems.
         */
        val secondaryItems = listOf(
            MenuItem(R.string.home, destinationRoute = "HOME", defaultImg = R.drawable.ic_service),
            MenuItem(R.string.service_expense_management, defaultImg = R.drawable.ic_tag, destinationRoute = SemDestination.NavRootOperator.route),
            MenuItem(R.string.fuel_expenses, defaultImg = R.drawable.icon_fuel, destinationRoute = FillUpRoute.NavRoot.path),
            MenuItem(R.string.screen_trip_title, defaultImg = R.drawable.ic_trip, destinationRoute = TripRoute.NavRoot.route),
            MenuItem(
                R.string.screen_servies_title, defaultImg = R.drawable.ic_servicetask,
                subOptions = arrayListOf(
                    MenuItem(R.string.service_schedule, destinationRoute = ServiceDestinations.NavRoot.route),
                    MenuItem(R.string.service_history, destinationRoute = TaskServicesRoute.NavRoot.route)
                ),
            ),
            MenuItem(
                R.string.expenses, defaultImg = R.drawable.ic_expense,
                subOptions = arrayListOf(
                    MenuItem(R.string.expense_schedule, destinationRoute = ExpenseRoute.NavRoot.route),
                    MenuItem(R.string.expense_history, destinationRoute = TaskExpenseRoute.NavRoot.route)
                ),
            ),
            MenuItem(
                R.string.reminders, defaultImg = R.drawable.icon_reminder,
                subOptions = arrayListOf(
                    MenuItem(R.string.services, destinationRoute = ServiceRoutes.NavRoot.path),
                    MenuItem(R.string.expense_reminders, destinationRoute = ExpenseRoutes.NavRoot.path),
                    MenuItem(R.string.document_renewal, destinationRoute = DocRenewalRoute.NavRoot.route)
                ),
            ),

            MenuItem(
                R.string.inspections, defaultImg = R.drawable.ic_rate_review,
                subOptions = arrayListOf(
                    MenuItem(R.string.scheduled_inspections, destinationRoute = InspectionScheduleRoute.NavRoot.route),
                    MenuItem(R.string.inspection_submission, destinationRoute = InspectionSubmissionRoute.NavRoot.route),
                ),
            ),
            MenuItem(R.string.issues, defaultImg = R.drawable.icon_issue, destinationRoute = IssueRoute.NavRoot.route),
            MenuItem(R.string.assets, defaultImg = R.drawable.ic_settings, destinationRoute = Routes.NavRoot.instance.route),
            MenuItem(R.string.timesheet, defaultImg = R.drawable.ic_timesheet, destinationRoute = NavRoute.NavRoot.route),
        )
    }
}
