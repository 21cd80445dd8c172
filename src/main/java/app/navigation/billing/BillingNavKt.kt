/*
 * Registers a nested billing navigation graph whose start destination is the billing detail
 * screen, so navigating to the graph's route opens that screen with the caller's dashboard view
 * model and its own subscription view model.
 */
package app.navigation.billing

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.DashboardViewModel
import subscription.SubscriptionViewModel

fun NavGraphBuilder.createBillingGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel,
) {
    navigation(
        startDestination = BillingRoute.BillingDetailRoute.route,
        route = BillingRoute.BillingNavRoute.route
    ) {

        composable(route = BillingRoute.BillingDetailRoute.route) { backStackEntry ->
            // View model scoped to this destination's back stack entry
            val subscriptionViewModel: SubscriptionViewModel = hiltViewModel(backStackEntry);
            // The dashboard view model is passed through from the caller unchanged rather than
            // obtained per back stack entry.
            BillingCompose(mainActivityViewModel,subscriptionViewModel);
        }
    }
}
