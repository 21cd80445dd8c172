package app.trip.nav

import android.content.Intent
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import app.auth.ui.DashboardViewModel

/**
 * Declarative definition of the Trip feature navigation sub-graph.
 */
fun NavGraphBuilder.createTripGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Navigating to NavRoot lands on Listing, which must be one of the routes registered in
    // addTripDestinations.
    navigation(
        startDestination = TripRoute.Listing.route,
        route = TripRoute.NavRoot.route
    ) {
        addTripDestinations(mainActivityViewModel, navController)
    }
}

private fun NavGraphBuilder.addTripDestinations(
    dashboardViewModel: DashboardViewModel,
    navController: NavHostController
) {
    // 1. List Screen
    composable(TripRoute.Listing.route) { backStackEntry ->
        TripListRoute(dashboardViewModel,navController).Content(backStackEntry)
    }

    // 2. Add New Trip
    composable(TripRoute.AddTrip.route) { backStackEntry ->
        TripDetailRoute(dashboardViewModel,navController).Content(this, backStackEntry)
    }

    // 3. Add Scheduled Trip
    composable(
        route = TripRoute.AddScheduleTrip.route,
        deepLinks = listOf(navDeepLink { uriPattern = "myapp://${TripRoute.AddScheduleTrip.route}"; action = Intent.ACTION_VIEW })
    ) { backStackEntry ->
        CreateTripStartDestination(dashboardViewModel,navController).render(this, backStackEntry)
    }

    // 4. Edit Completed Trip
    composable(
        route = TripRoute.EditTrip.route,
        deepLinks = listOf(navDeepLink { uriPattern = "myapp://${TripRoute.EditTrip.route}"; action = Intent.ACTION_VIEW })
    ) { backStackEntry ->
        CreateTripDetailsDestination(dashboardViewModel,navController).render(this, backStackEntry)
    }

    // 5. Edit Scheduled Trip
    composable(
        route = TripRoute.ScheduleTrip.route,
        deepLinks = listOf(navDeepLink { uriPattern = "myapp://${TripRoute.ScheduleTrip.route}"; action = Intent.ACTION_VIEW })
    ) {
        TripEditRoute(dashboardViewModel,navController)(this, it)
    }

    composable(TripRoute.AddFillUp.route){
        TripFillUpRoute(dashboardViewModel,navController)(this, it)
    }

    composable(TripRoute.EditFillUp.route){
        // FillUpRoute looks for the AddTrip or EditTrip entry on the back stack, so a fill-up edit
        // updates a trip only when this screen is opened from one of those destinations.
        FillUpRoute(dashboardViewModel,navController).Content(it)
    }

    composable(TripRoute.AddExpense.route) {
        TripExpensesDestination(dashboardViewModel,navController).Content(this, it)
    }

    composable(TripRoute.EditExpense.route) {
        TripExpenseEditDestination(dashboardViewModel,navController).Content(this, it)
    }

    composable(TripRoute.AddIncome.route) {
        AddIncomeRoute(dashboardViewModel, navController).Content(this, it)
    }

    composable(TripRoute.EditIncome.route) {
        EditIncomeRoute(dashboardViewModel, navController).Content(this, it)
    }
}
