/*
 * Builds the nested fill-up navigation graph: a listing screen as the start destination, plus add,
 * AI-add and edit screens. The listing sends the user to the add or edit screen, or to the AI
 * module. Each form screen finds the listing's back stack entry and the view model scoped to it.
 * When the form closes after a save, it refreshes the listing's paged data through that view model
 * and then pops back. The dashboard view model is passed to every screen, while every other view
 * model is scoped to its own destination.
 */
package app.fillup

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import android.os.Bundle
import app.camera.AiModule
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.fillup.compose.AddFillUpCompose
import app.fillup.compose.EditFillUpCompose
import app.fillup2.FillUpViewModel
import app.format.ComposeUtils
import app.navigation.isResumedWithDialog
import app.navigation.AppRoutes
import app.navigation.billing.BillingRoute
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

/**
 * Registers the graph under FillUpRoute.NavRoot.path with the listing as its start destination, so
 * navigating to the root path opens the listing.
 */
fun NavGraphBuilder.createFillUpGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    navigation(
        startDestination = FillUpRoute.Listing.path,
        route = FillUpRoute.NavRoot.path,
    ) {
        // Passes the nested graph's builder (this), so every route below is added inside this
        // graph and not the caller's outer graph.
        buildFillUpRoutes(mainActivityViewModel, navController, this)
    }
}

private fun buildFillUpRoutes(
    mainActivityViewModel: DashboardViewModel,
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.composable(FillUpRoute.Listing.path) { backStackEntry ->
        val fillUpViewModel2 = hiltViewModel<fillup.FillUpViewModel>(backStackEntry)
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        // The cast throws if the hosting activity is not MainActivityCompose; the activity is used
        // here only for logEvent.
        val context = ComposeUtils.activityLocal.current as MainActivityCompose

        fun onAiClickFromList() {
            val params = Bundle()
            params.putString("source", "fu_listing")
            // The event is logged before the isResumedWithDialog check, so a click is recorded
            // even when the navigation below is skipped.
            context.logEvent("ai_click", params)
            if (!navController.isResumedWithDialog()) return
            navController.navigate(
                AppRoutes.Route.DEFAULT.buildRoute(AiModule.FILLUP)
            )
        }

        fun navigateToFillUpDetail(it: FillUpListItem) {
            // Builds the concrete edit route from the item's fillupId, which the edit
            // destination's pattern receives.
            navController.navigate(FillUpRoute.EditFillUp.withId(it.fillupId))
        }

        fun navigateToAddFillUp() {
            navController.navigate(FillUpRoute.AddFillUp.path)
        }
        // Reset the vehicle active filter to ALL when the listing is shown.
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
        }
        RootFillupListing(
            fillUpViewModel2,
            mainActivityViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            navigateToAI = { onAiClickFromList() },
            onItemClick = { navigateToFillUpDetail(it) },
            onRefresh = { navigateToAddFillUp() },
        )
    }

    navGraphBuilder.composable(FillUpRoute.AddFillUp.path) {
        val currentComposeActivity = ComposeUtils.activityLocal.current as MainActivityCompose
        // Get the parent entry's FillUpViewModel2 to invalidate its paging source on save
        val parentEntry = remember(it) {
            // getBackStackEntry throws when no entry with the listing route is on the back stack,
            // and the catch turns that into null. In that case a save pops the screen without
            // invalidating anything. remember(it) keeps the lookup result for this entry across
            // recompositions.
            try { navController.getBackStackEntry(FillUpRoute.Listing.path) } catch (_: Exception) { null }
        }
        // Passing the listing entry returns the view model that already lives there, not a new
        // one, so invalidatePagingSource reaches the paging source the listing is showing.
        val parentFillUpViewModel2 = parentEntry?.let { entry -> hiltViewModel<fillup.FillUpViewModel>(entry) }
        // Without an explicit owner, hiltViewModel() scopes to this destination's own back stack
        // entry. These view models are therefore new for each visit to the form and are cleared
        // when it is popped.
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val fillUpViewModel: FillUpViewModel = hiltViewModel()
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        // On dismiss, the callback returns early when isResumedWithDialog() is false. Otherwise it
        // refreshes the listing only if wasSaved is true, then pops. The AI action logs its source
        // as fu_add, unlike fu_listing on the listing.
        AddFillUpCompose(
            vehicleViewModel, vehicleListViewModel, mainActivityViewModel ,
            fillupViewModel = fillUpViewModel,
            userSelectionViewModel = assignedOperatorsViewModel,
            goToBilling = {
                navController.navigate(
                    BillingRoute.BillingNavRoute.route
                )
            },
            onDismiss = { wasSaved ->
                if (!navController.isResumedWithDialog()) return@AddFillUpCompose
                if (wasSaved) parentFillUpViewModel2?.invalidatePagingSource()
                navController.popBackStack()
            },
            navigateToAI = {
                val params = Bundle()
                params.putString("source", "fu_add")
                currentComposeActivity.logEvent("ai_click", params)
                if (!navController.isResumedWithDialog()) return@AddFillUpCompose
                navController.navigate(
                    AppRoutes.Route.DEFAULT.buildRoute(AiModule.FILLUP)
                )
            }
        )
    }

    // ✅ Add AI FillUp route
    navGraphBuilder.composable(FillUpRoute.AddAiFillUp.path) {
        // Get the parent entry's FillUpViewModel2 to invalidate its paging source on save
        val parentEntry = remember(it) {
            try { navController.getBackStackEntry(FillUpRoute.Listing.path) } catch (_: Exception) { null }
        }
        // Same listing lookup as the add route, so a save made from an AI-started form also
        // refreshes the listing when the listing is on the back stack.
        val parentFillUpViewModel2 = parentEntry?.let { entry -> hiltViewModel<fillup.FillUpViewModel>(entry) }
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val fillUpViewModel: FillUpViewModel = hiltViewModel()
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel()
        // navigateToAI is given an empty lambda on this route, so the form's AI action does
        // nothing from here.
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        // The add form, which FillUpViewModel fills from this route's json argument.
        AddFillUpCompose(
            vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            fillupViewModel = fillUpViewModel,
            userSelectionViewModel = assignedOperatorsViewModel,
            goToBilling = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            },
            onDismiss = { wasSaved ->
                if (!navController.isResumedWithDialog()) return@AddFillUpCompose
                if (wasSaved) parentFillUpViewModel2?.invalidatePagingSource()
                navController.popBackStack()
            },
            navigateToAI = {},
        )
    }

    // ✅ Edit FillUp route
    navGraphBuilder.composable(FillUpRoute.EditFillUp.path) {
        // Get the parent entry's FillUpViewModel2 to invalidate its paging source on save
        val parentEntry = remember(it) {
            try { navController.getBackStackEntry(FillUpRoute.Listing.path) } catch (_: Exception) { null }
        }
        // Resolves to the listing's instance only when the lookup above succeeded; otherwise it is
        // null and the save below skips the refresh.
        val parentFillUpViewModel2 = parentEntry?.let { entry -> hiltViewModel<fillup.FillUpViewModel>(entry) }
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val fillUpViewModel: FillUpViewModel = hiltViewModel()
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        // onSaved receives a nullable ref. The listing is refreshed only when ref is non-null,
        // while the pop happens either way unless isResumedWithDialog() returns false.
        EditFillUpCompose(
            vehicleViewModel,
            vehicleListViewModel,
            mainActivityViewModel ,
            fillupViewModel = fillUpViewModel,
            userSelectionViewModel = assignedOperatorsViewModel ,
            goToBilling = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            },
            onSaved = { ref ->
                if (!navController.isResumedWithDialog()) return@EditFillUpCompose
                if (ref != null) parentFillUpViewModel2?.invalidatePagingSource()
                navController.popBackStack()
            }
        )
    }
}
