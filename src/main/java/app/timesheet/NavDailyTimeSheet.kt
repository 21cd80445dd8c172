/*
 * Builds a nested navigation graph with two time sheet destinations, each rendering DailyTimeSheet
 * with view models scoped to its own back stack entry. Each destination switches the vehicle list
 * to ACTIVE_OOS when its entry is composed. On back, the plain destination pops when
 * isResumedWithDialog() allows it. The prompt destination instead sets a saveable flag that
 * GenericDialog reads, and confirming calls notifyDts before popping. Small private helpers hold
 * the navigation and flag logic so both destinations share it.
 */
package app.timesheet

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.timesheet.viewmodel.DailyTimeSheetViewModel
import app.auth.ui.DashboardViewModel
import components.GenericDialog
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import app.navigation.isResumedWithDialog
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

/**
 * Registers the complete Daily Time Sheet navigation subgraph.
 * This includes:
 * - DAILY_TIME_SHEET: The time sheet screen
 * - DAILY_TIME_SHEET_PROMPT: The time sheet screen with a confirmation dialog
 */
fun NavGraphBuilder.createTimeSheetGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Navigating to NavRoot.route lands on DailyTimeSheet; DailyTimeSheetPrompt is only reached by
    // navigating to its own route inside this graph.
    navigation(
        startDestination = NavRoute.DailyTimeSheet.route,
        route = NavRoute.NavRoot.route
    ) {
        addDailyTimeSheetDestinations(
            this,
            navController,
            mainActivityViewModel
        )
    }
}

/**
 * Adds the individual destinations to the Daily Time Sheet navigation subgraph.
 */
private fun addDailyTimeSheetDestinations(
    navGraphBuilder: NavGraphBuilder,
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    navGraphBuilder.composable(
        route = NavRoute.DailyTimeSheet.route
    ) { backStackEntry ->
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        // hiltViewModel() here uses the back stack entry as owner, so the two destinations do not
        // share these instances.
        val dailyTimeSheetViewModel: DailyTimeSheetViewModel = hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()

        // Switch the vehicle list to ACTIVE_OOS whenever this entry is shown
        LaunchedEffect(backStackEntry) {
            // Keyed on the entry, so recompositions do not repeat this call; it runs again only
            // when the entry re-enters composition.
            vehicleListViewModel.onActiveTypeSelected(
                vehicleActiveType = VehicleActiveType.ACTIVE_OOS
            )
        }

        DailyTimeSheet(
            mainActivityViewModel = mainActivityViewModel,
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            dailyTimeSheetViewModel = dailyTimeSheetViewModel,
            goToDashboard = {
                navigateBack(navController)
            },
            popBack = {
                navigateBackIfAllowed(navController)
            }
        )
    }

    // Time sheet screen that asks for confirmation before leaving
    navGraphBuilder.composable(
        route = NavRoute.DailyTimeSheetPrompt.route
    ) { backStackEntry ->
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val dailyTimeSheetViewModel: DailyTimeSheetViewModel = hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()

        // Switch the vehicle list to ACTIVE_OOS whenever this entry is shown
        LaunchedEffect(backStackEntry) {
            vehicleListViewModel.onActiveTypeSelected(
                vehicleActiveType = VehicleActiveType.ACTIVE_OOS
            )
        }

        // rememberSaveable keeps the flag across configuration changes; it starts false.
        val showPromptState = rememberSaveable { createPromptState() }
        val showPrompt = readPromptState(showPromptState)

        // Receives the current flag value as dismissOnBackPress; dismissing clears the flag and
        // confirming finishes the session.
        GenericDialog(
            dismissOnBackPress = showPrompt,
            iconRes = R.string.title_confirm_timesheet,
            titleRes = R.string.msg_confirm_closing_timesheet,
            onDismiss = {
                hidePrompt(showPromptState)
            },
            onConfirm = {
                finishSession(dailyTimeSheetViewModel, navController)
            },
        )

        // Same wiring as the plain destination except popBack raises the prompt instead of
        // popping, so leaving through back requires confirmation, while goToDashboard still pops
        // directly.
        DailyTimeSheet(
            mainActivityViewModel = mainActivityViewModel,
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            dailyTimeSheetViewModel = dailyTimeSheetViewModel,
            goToDashboard = {
                navigateBack(navController)
            },
            popBack = {
                showPromptIfAllowed(navController, showPromptState)
            }
        )
    }
}

private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

private fun navigateBackIfAllowed(navController: NavHostController) {
    // Returns without popping when isResumedWithDialog() is false, so the back request is dropped
    // rather than queued.
    if (!navController.isResumedWithDialog()) return
    navController.popBackStack()
}

private fun createPromptState(): MutableState<Boolean> =
    mutableStateOf(false)

/**
 * Reading value inside composition subscribes the caller, so setting the flag recomposes this
 * destination.
 */
private fun readPromptState(showPromptState: MutableState<Boolean>): Boolean =
    showPromptState.value

private fun writePromptState(
    showPromptState: MutableState<Boolean>,
    isVisible: Boolean
) {
    showPromptState.value = isVisible
}

private fun hidePrompt(showPromptState: MutableState<Boolean>) {
    writePromptState(showPromptState, false)
}

private fun showPromptIfAllowed(
    navController: NavHostController,
    showPromptState: MutableState<Boolean>
) {
    // Same guard as navigateBackIfAllowed; when it fails the flag stays unchanged.
    if (!navController.isResumedWithDialog()) return
    writePromptState(showPromptState, true)
}

private fun finishSession(
    dailyTimeSheetViewModel: DailyTimeSheetViewModel,
    navController: NavHostController
) {
    // Called before popBackStack so the view model receives the call while its back stack entry is
    // still on the stack.
    dailyTimeSheetViewModel.notifyDts()
    navigateBack(navController)
}
