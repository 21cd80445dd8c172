package app.fillup

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import android.os.Bundle
import talrevia.TalreViaTarget
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.fillup.compose.AddAIFillUpCompose
import app.fillup.compose.AddFillUpCompose
import app.fillup.compose.EditFillUpCompose
import app.fillup2.FillUpViewModel
import app.fillup2.FillUpViewModel2
import app.format.ComposeUtils
import app.navigation.AppNavGraph
import app.navigation.AppRoutes
import app.navigation.billing.BillingRoute
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleSelectionViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

fun NavGraphBuilder.createFillUpGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // The nested graph opens on the listing, so navigating to the root route shows the list first.
    navigation(
        startDestination = FillUpRoute.FillUpListing.instance.getPath(),
        route = FillUpRoute.FillUpNavRoot.instance.getPath(),
    ) {
        buildFillUpRoutes(mainActivityViewModel, navController, this)
    }
}

private fun buildFillUpRoutes(
    mainActivityViewModel: DashboardViewModel,
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.composable(FillUpRoute.FillUpListing.instance.getPath()) { backStackEntry ->
        val fillUpViewModel2 = hiltViewModel<FillUpViewModel2>(backStackEntry)
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        // The cast throws if the screen is hosted by any activity other than MainActivityCompose.
        val context = ComposeUtils.activityLocal.current as MainActivityCompose

        fun onAiClickFromList() {
            val params = Bundle()
            params.putString("source", "fu_listing")
            context.logEvent("ai_click", params)
            // The event is logged before this check, so a click is counted even when navigation is
            // skipped because isResumedWithDialog returned false.
            if (!AppNavGraph.isResumedWithDialog(navController)) return
            navController.navigate(
                AppRoutes.Route.TalreViaRoute.instance.buildRoute(talreViaTarget = TalreViaTarget.FILLUP)
            )
        }

        fun navigateToFillUpDetail(it: FillUpListItem) {
            // The edit route carries the tapped item's fillupId as its argument.
            navController.navigate(FillUpRoute.EditFillUp.instance.withId(id = it.fillupId))
        }

        fun navigateToAddFillUp() {
            navController.navigate(FillUpRoute.AddFillUp.instance.getPath())
        }
        // Reset the vehicle active filter to ALL when the listing is shown.
        LaunchedEffect(Unit) {
            // This runs again whenever the listing re-enters composition, such as after popping
            // back from add or edit. Any filter picked before leaving is replaced with ALL.
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
        }
        RootFillupListing(
            fillUpViewModel2,
            mainActivityViewModel,
            vehicleListViewModel = vehicleListViewModel,
            onAiClick = { onAiClickFromList() },
            onFillUpClick = { navigateToFillUpDetail(it) },
            onAddFillUp = { navigateToAddFillUp() },
        )
    }

    navGraphBuilder.composable(FillUpRoute.AddFillUp.instance.getPath()) {
        val currentComposeActivity = ComposeUtils.activityLocal.current as MainActivityCompose
        // Get the parent entry's FillUpViewModel2 to invalidate its paging source on save
        val parentEntry = remember(it) {
            // getBackStackEntry throws when the listing route is not on the back stack, for
            // example when this screen was reached another way. The catch turns that into null, so
            // no list refresh happens. remember(it) limits the lookup to once per entry.
            try { navController.getBackStackEntry(FillUpRoute.FillUpListing.instance.getPath()) } catch (_: Exception) { null }
        }
        // Scoping to the listing's entry returns the same FillUpViewModel2 that the listing uses,
        // so invalidating its paging source reloads that list after a save.
        val parentFillUpViewModel2 = parentEntry?.let { entry -> hiltViewModel<FillUpViewModel2>(entry) }
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val fillUpViewModel: FillUpViewModel = hiltViewModel()
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        AddFillUpCompose(
            vehicleViewModel, vehicleListViewModel, mainActivityViewModel ,
            fillUpViewModel = fillUpViewModel,
            assignedOperatorsViewModel  = assignedOperatorsViewModel,
            onNavigateToVehicles = {
                navController.navigate(
                    BillingRoute.BillingNavRoute.instance.getPath()
                )
            },
            onNavigateBack = { wasSaved ->
                if (!AppNavGraph.isResumedWithDialog(navController)) return@AddFillUpCompose
                if (wasSaved) parentFillUpViewModel2?.invalidatePagingSource()
                navController.popBackStack()
            },
            onAiFillUpClick = {
                val params = Bundle()
                params.putString("source", "fu_add")
                currentComposeActivity.logEvent("ai_click", params)
                if (!AppNavGraph.isResumedWithDialog(navController)) return@AddFillUpCompose
                navController.navigate(
                    AppRoutes.Route.TalreViaRoute.instance.buildRoute(
                        talreViaTarget = TalreViaTarget.FILLUP
                    )
                )
            }
        )
    }

    // ✅ Add AI FillUp route
    navGraphBuilder.composable(FillUpRoute.AddAiFillUp.instance.getPath()) {
        // Get the parent entry's FillUpViewModel2 to invalidate its paging source on save
        val parentEntry = remember(it) {
            try { navController.getBackStackEntry(FillUpRoute.FillUpListing.instance.getPath()) } catch (_: Exception) { null }
        }
        val parentFillUpViewModel2 = parentEntry?.let { entry -> hiltViewModel<FillUpViewModel2>(entry) }
        val vehicleSelectionViewModel: VehicleSelectionViewModel = hiltViewModel()
        val fillUpViewModel: FillUpViewModel = hiltViewModel()
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        AddAIFillUpCompose(
            vehicleSelectionViewModel = vehicleSelectionViewModel,
            vehicleListViewModel = vehicleListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            fillUpViewModel = fillUpViewModel,
            assignedOperatorsViewModel = assignedOperatorsViewModel,
            onNavigateToVehicles = {
                navController.navigate(BillingRoute.BillingNavRoute.instance.getPath())
            },
            onNavigateBack = { wasSaved ->
                if (!AppNavGraph.isResumedWithDialog(navController)) return@AddAIFillUpCompose
                if (wasSaved) parentFillUpViewModel2?.invalidatePagingSource()
                navController.popBackStack()
            },
        )
    }

    // ✅ Edit FillUp route
    navGraphBuilder.composable(FillUpRoute.EditFillUp.instance.getPath()) {
        // Get the parent entry's FillUpViewModel2 to invalidate its paging source on save
        val parentEntry = remember(it) {
            try { navController.getBackStackEntry(FillUpRoute.FillUpListing.instance.getPath()) } catch (_: Exception) { null }
        }
        val parentFillUpViewModel2 = parentEntry?.let { entry -> hiltViewModel<FillUpViewModel2>(entry) }
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val fillUpViewModel: FillUpViewModel = hiltViewModel()
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        EditFillUpCompose(
            vehicleViewModel,
            vehicleListViewModel,
            mainActivityViewModel ,
            fillUpViewModel = fillUpViewModel,
            assignedOperatorsViewModel = assignedOperatorsViewModel ,
            onNavigateToVehicles = {
                navController.navigate(BillingRoute.BillingNavRoute.instance.getPath())
            },
            onNavigateBack = { ref ->
                if (!AppNavGraph.isResumedWithDialog(navController)) return@EditFillUpCompose
                if (ref != null) parentFillUpViewModel2?.invalidatePagingSource()
                navController.popBackStack()
            }
        )
    }
}
