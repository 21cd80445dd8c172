/*
 * Registers a nested navigation graph for document renewals whose one screen is the renewal
 * listing. createDocumentRenewalsGraph opens the nested graph and calls addListingDestination,
 * which builds two view models for the back stack entry, starts the user selection once, and hands
 * them with the shared dashboard view model to renderRootListing. The dashboard view model comes
 * from the caller, so every entry shares the same one.
 */
package app.documentrenewal

import androidx.navigation.NavHostController
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import documentrenewal.DocumentRenewalViewModel

fun NavGraphBuilder.createDocumentRenewalsGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Opening NavRoot lands on Listing, the only destination registered inside it.
    navigation(
        startDestination = DocRenewalRoute.Listing.route,
        route = DocRenewalRoute.NavRoot.route,
    ) {

        addListingDestination(
            mainActivityViewModel = mainActivityViewModel
        )

    }
}

private fun NavGraphBuilder.addListingDestination(
    mainActivityViewModel: DashboardViewModel
) {
    composable(route = DocRenewalRoute.Listing.route) { entry ->
        val renewalsViewModel = hiltViewModel<DocumentRenewalViewModel>(entry)
        // Passing entry ties both view models to this back stack entry, so they last while the
        // listing stays on the back stack and are new after it is popped.
        val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>(entry)
        // Keyed on the entry, so showVehicles runs once per entry rather than on every
        // recomposition.
        LaunchedEffect(entry) {
            userSelectionViewModel.showVehicles(listOf(1,2,3,4))
        }
       renderRootListing(
           renewalsViewModel,
           userSelectionViewModel,
           mainActivityViewModel
       )

    }
}
