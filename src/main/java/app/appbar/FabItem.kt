/*
 * Defines the entries of a floating action menu, where each entry pairs a string, a drawable and a
 * color resource with a navigation route string. The companion keeps two fixed lists of seven
 * entries each. They match item for item except the first, whose route is
 * SemDestination.AddSEMOperator in one list and AddSEM in the other. Every entry keeps isVisible
 * at its default of true.
 */
package app.appbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixdavel.andriod.lanteza.R
import app.fillup.FillUpRoute
import app.inspection.nav.InspectionSubmissionRoute
import app.nav.service.ServiceDestinations
import app.sem.nav.SemDestination
import app.trip.nav.TripRoute
import screens.expense.ExpenseRoute
import screens.issue.IssueRoute

/**
 * The resource annotations let lint check that each Int is a resource id of the right kind. name
 * and destinationRoute are var, so assigning either one changes that entry inside the shared
 * companion list for every later reader; the other fields are fixed once the entry is built.
 */
data class FabItem(
    @StringRes var name: Int,
    @DrawableRes val defaultImg: Int,
    @ColorRes val iconTint: Int,
    var destinationRoute: String,
    val isVisible: Boolean = true,
){
    companion object {
        /**
         * Built once, on first access to the companion. Iterating it yields SEM, fuel, service,
         * expense, trip, inspection, issue in that order. The fuel entry reads FillUpRoute's path
         * property, while the others read route.
         */
        val fabItems = listOf(
            FabItem(
                R.string.sem,
                R.drawable.ic_engine,
                R.color.sem,
                SemDestination.AddSEM.route
            ),
            FabItem(
                R.string.fuel,
                R.drawable.ic_fuel_filled,
                R.color.fuel,
                FillUpRoute.AddFillUp.path
            ),
            FabItem(
                R.string.service,
                R.drawable.ic_service_boxed,
                R.color.service,
                ServiceDestinations.AddService.route
            ),
            FabItem(
                R.string.expense,
                R.drawable.ic_attach_money,
                R.color.expense,
                ExpenseRoute.AddExpense.route
            ),
            FabItem(
                R.string.trip,
                R.drawable.ic_trip,
                R.color.trip,
                TripRoute.AddTrip.route
            ),
            FabItem(
                R.string.inspection,
                R.drawable.ic_inspection,
                R.color.inspection,
                InspectionSubmissionRoute.AddInspectionSubmission.route
            ),
            FabItem(
                R.string.issue,
                R.drawable.ic_issue,
                R.color.issue,
                IssueRoute.AddIssue.route
            )
        )

        /**
         * Holds the same seven entries in the same order as fabItems. Only the SEM entry differs,
         * pointing to AddSEMOperator, so the list a caller picks decides which SEM route the first
         * item carries.
         */
        val altFabItems = listOf(
            FabItem(
                R.string.sem,
                R.drawable.ic_engine,
                R.color.sem,
                SemDestination.AddSEMOperator.route
            ),
            FabItem(
                R.string.fuel,
                R.drawable.ic_fuel_filled,
                R.color.fuel,
                FillUpRoute.AddFillUp.path
            ),
            FabItem(
                R.string.service,
                R.drawable.ic_service_boxed,
                R.color.service,
                ServiceDestinations.AddService.route
            ),
            FabItem(
                R.string.expense,
                R.drawable.ic_attach_money,
                R.color.expense,
                ExpenseRoute.AddExpense.route
            ),
            FabItem(
                R.string.trip,
                R.drawable.ic_trip,
                R.color.trip,
                TripRoute.AddTrip.route
            ),
            FabItem(
                R.string.inspection,
                R.drawable.ic_inspection,
                R.color.inspection,
                InspectionSubmissionRoute.AddInspectionSubmission.route
            ),
            FabItem(
                R.string.issue,
                R.drawable.ic_issue,
                R.color.issue,
                IssueRoute.AddIssue.route
            )
        )
    }
}
