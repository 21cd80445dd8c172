/*
 * Builds the app's whole Compose navigation host. It has two nested graphs. LOGGED_OUT holds
 * onboarding, pre-sign-in, sign-in, password reset, sign-up and organisation setup. HOME holds the
 * dashboard, widget configuration, help, about, the AI camera and the destinations added by the
 * feature graph builders. Screens get the caller's MainActivityViewModel and SemPromptViewModel,
 * plus Hilt view models scoped to a back stack entry. Sometimes that entry is an earlier screen's,
 * fetched with getBackStackEntry, so that two screens share one instance. Every move goes through
 * callbacks handed to the screens. Most back callbacks first check isResumedWithDialog, so they do
 * nothing while the current entry is not resumed.
 */
package app.navigation

// Imports of the screens and graphs that are not in the build yet stay commented out with them below.
import app.about.AboutApp
import app.aicamera.AiCameraViewModel
import android.os.Bundle
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.assetbarcode.createAssetBarcodeGraph
import app.assetbarcode.NavRoute
import app.navigation.billing.createBillingGraph
import app.navigation.billing.BillingRoute
import app.camera.AiModule
import app.camera.SFCameraX
import app.dashboard2.DashboardViewModel
import app.dashboard2.DashboardViewModel2
// import dashboard.OperatorViewModel
import app.documentrenewal.createDocumentRenewalsGraph
import screens.expense.createExpenseGraph
import screens.expense.createExpenseTaskDetailGraph
import screens.expense.createExpenseTaskGraph
// import app.faultcode.FaultCodeNavGraph
import app.fillup.createFillUpGraph
import app.fillup.FillUpRoute
import help.HelpApp
import app.dashboard.ConfigureWidgets
import app.dashboard.OnBoardingCompose
import app.dashboard.RootHome
import app.inspection.nav.createInspectionFormGraph
import app.inspection.nav.InspectionSubmissionRoute
// import app.inspection.nav.InspectionScheduleNavGraph
// import app.inspection.nav.InspectionSubmissionNavGraph
import app.inspection.nav.createInspectionTaskGraph
import app.inspection.nav.createInspectionScheduleGraph
import app.inspection.nav.createInspectionSubmissionGraph
import screens.issue.createIssueGraph
import app.inventory.createInventoryGraph
// import screens.issue.IssueGraph
import app.auth.ui.DashboardViewModel as MainActivityViewModel
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import signup.SignUpViewModel
import app.organisationsetup.OrganisationSetupScreen
import screens.signInAndSignUp.PreSignIn
import app.nav.reminders.createReminderExpenseGraph
import app.nav.reminders.createReminderServiceGraph
// import reports.ReportsNavGraph
import app.sem.nav.SemNavGraph
import app.sem.nav.SemDestination
import app.nav.service.createServiceGraph
import app.nav.service.createServicePartGraph
import app.nav.service.createServiceTaskGraph
import app.nav.service.ServiceDestinations
import screens.settings.createOperatorGraph
import screens.settings.createOrganisationGraph
import app.ui.signin.ForceResetPassword
import app.ui.signin.RootSignIn
import auth.viewmodel.AuthViewModel
import app.lanteza.signup.RootSignUp
// import state.BottomBarState
import app.timesheet.createTimeSheetGraph
import app.trip.nav.createTripGraph
import app.trip.nav.TripRoute
import app.format.ComposeUtils
import app.nav.user.createUserGraph
import app.nav.user.UserRoute
import app.nav.vehicle.createVehicleGraph
import vehicle.VehicleRoutes
// import vendors.VendorNavGraph
import organisation.OrganisationViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
// import app.workorder.ui.WorkOrderGraph
import app.workorder.ui.WorkOrderRoute
import app.workorder.ui.createWorkOrderGraph
import app.faultcode.createFaultCodeGraph
import app.ui.main.VisibilityState
import app.dashboard2.SemPromptViewModel

// True when the current entry is resumed and no screen is under it (previousBackStackEntry skips
// the graphs' entries), as on the dashboard or the onboarding.
fun NavHostController.isResumedWithoutDialog(): Boolean {
    // With no current entry the safe calls give null, which is not RESUMED, so the function
    // returns false.
    val currentState = currentBackStackEntry?.lifecycle?.currentState
    val isResumedState = currentState == Lifecycle.State.RESUMED
    // Both conditions must hold; a resumed screen with any visible entry behind it gives false.
    return isResumedState && this.previousBackStackEntry == null
}

// True when the current entry is resumed and a current destination exists; guards back navigation.
fun NavHostController.isResumedWithDialog(): Boolean {
    // During an enter or exit transition, Navigation Compose keeps the entry below RESUMED. The
    // back callbacks guarded by this check are therefore ignored until the transition ends, so a
    // repeated tap cannot pop a second screen.
    val currentState = currentBackStackEntry?.lifecycle?.currentState
    val isResumedState = currentState == Lifecycle.State.RESUMED
    return isResumedState && this.currentDestination != null
}

/**
 * The caller owns navController and passes the same instance that every callback below navigates
 * with. mainActivityViewModel is shared across all destinations for the app bar, FAB visibility
 * and sign-out.
 */
@Composable
fun AppNavGraph(
    modifier: Modifier = Modifier,
    mainActivityViewModel: MainActivityViewModel,
    operatorViewModel: SemPromptViewModel,
    navController: NavHostController
) {
    // LOGGED_OUT is the start route, so a fresh host always opens on ONBOARDING. For pushes, the
    // new screen slides in from one full width to the right over 500 ms, while the old one shrinks
    // to 0.9 scale in 200 ms and slides left. Pops mirror these directions.
    NavHost(
        navController = navController,
        startDestination = "LOGGED_OUT",
        modifier = modifier,
        enterTransition = {
            slideInHorizontally(animationSpec = tween(500), initialOffsetX = { it })
        },
        exitTransition = {
            scaleOut(animationSpec = tween(200), targetScale = 0.9f)
                .plus(slideOutHorizontally(animationSpec = tween(500), targetOffsetX = { -it }))
        },
        popEnterTransition = {
            slideInHorizontally(animationSpec = tween(500), initialOffsetX = { -it })
        },
        popExitTransition = {
            scaleOut(animationSpec = tween(200), targetScale = 0.9f)
                .plus(slideOutHorizontally(animationSpec = tween(500), targetOffsetX = { it }))
        }, builder = {
            navigation(
                startDestination = "ONBOARDING",
                route = "LOGGED_OUT"
            ) {
                // Sets an empty title with the drawer and top-destination flags off. The FAB is
                // hidden as soon as onboarding is shown.
                composable("ONBOARDING") { backStackEntry ->
                    AppBarConfiguration(AppBarState("", false, false))
                    // Keyed on Unit, the effect runs once each time the destination enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
                    }
                    OnBoardingCompose({
                        navController.navigate("PRE_SIGNIN") {
                            // popUpTo(0) clears what lies under PRE_SIGNIN, so Back from there
                            // does not return to onboarding.
                            popUpTo(0)
                        }
                    })
                }
                composable("PRE_SIGNIN") { backStackEntry ->
                    AppBarConfiguration(AppBarState("", false, false))
                    LaunchedEffect(Unit) {
                        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
                    }
                    // PreSignIn takes two positional callbacks, sign-in first and then sign-up.
                    // Both push a screen on top, so Back returns here.
                    PreSignIn(
                        { navController.navigate("SIGNIN") },
                        { navController.navigate("SIGNUP") }
                    )
                }
                composable("SIGNIN") { backStackEntry ->
                    val signInViewModel: AuthViewModel = hiltViewModel(backStackEntry)
                    RootSignIn(signInViewModel, mainActivityViewModel, {
                        // The back callback pops SIGNIN only when it is resumed.
                        if (navController.isResumedWithDialog()) {
                            navController.popBackStack()
                        }
                    })
                }
                composable("RESET_PASSWORD") { backStackEntry ->
                    val signInEntry = remember(backStackEntry) {
                        // getBackStackEntry throws if SIGNIN is not on the back stack, so
                        // RESET_PASSWORD can only be reached from sign-in. remember keys the
                        // lookup to this entry, so it runs once rather than on every
                        // recomposition.
                        navController.getBackStackEntry("SIGNIN")
                    }
                    val signInViewModel: AuthViewModel = hiltViewModel(signInEntry)
                    ForceResetPassword(mainActivityViewModel, signInViewModel, {
                        if (navController.isResumedWithDialog()) {
                            // Leaving the forced reset signs the user out before popping, so the
                            // screen underneath is shown to a signed-out user.
                            mainActivityViewModel.signOut()
                            navController.popBackStack()
                        }
                    })
                }
                composable("SIGNUP") {
                    // The title is read through getString from a numeric string resource id. This
                    // AppBarState call passes a fourth false flag that the other destinations
                    // leave out.
                    val title = LocalContext.current.getString(2131756213)
                    AppBarConfiguration(AppBarState(title, false, false, false))
                    LaunchedEffect(Unit) {
                        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
                    }
                    // it is the SIGNUP back stack entry, so the SignUpViewModel lives as long as
                    // SIGNUP stays on the stack.
                    val signUpViewModel: SignUpViewModel = hiltViewModel(it)
                    RootSignUp(mainActivityViewModel, signUpViewModel)
                }
                composable("ORGANISATION_SETUP") {
                    // Shares the SignUpViewModel owned by the SIGNUP entry. SIGNUP must
                    // be on the back stack or getBackStackEntry throws.
                    val signUpEntry = remember(it) {
                        navController.getBackStackEntry("SIGNUP")
                    }
                    val signUpViewModel: SignUpViewModel = hiltViewModel(signUpEntry)
                    OrganisationSetupScreen(mainActivityViewModel, signUpViewModel, {
                        if (navController.isResumedWithDialog()) {
                            // The sign-out goes through the shared SignUpViewModel and happens
                            // before the pop.
                            signUpViewModel.signOut()
                            navController.popBackStack()
                        }
                    })
                }
            }
            navigation(
                startDestination =
                    "DASHBOARD",
                route = "HOME"
            ) {
                composable("DASHBOARD") { backStackEntry ->
                    val organisationViewModel: OrganisationViewModel = hiltViewModel()
                    // The owner is given explicitly so CONFIGURE_WIDGETS can look up this entry
                    // and call refreshKpis on the same instance.
                    val dashboardViewModel: DashboardViewModel2 = hiltViewModel(backStackEntry)
                    val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
                    // The dashboard's vehicle selection (RootHome's commonViewModel).
                    val vehicleViewModel: VehicleViewModel = hiltViewModel()
                    // Throws ClassCastException if the activity local provides anything other than
                    // MainActivityCompose.
                    val mainActivity = ComposeUtils.activityLocal.current as MainActivityCompose
                    // The filter is reset to ALL whenever the dashboard re-enters composition,
                    // including when it is shown again after a pop. Any filter chosen before
                    // leaving is therefore lost.
                    LaunchedEffect(Unit) {
                        vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
                    }
                    // RootHome takes its callbacks by position, so their order must match its
                    // parameter list. After the add-vehicle, add-user and configure-widgets
                    // callbacks come item and listing pairs for SEM, inspection submissions,
                    // trips, fill-ups and work orders. Last come the AI camera and the scanner.
                    RootHome(
                        mainActivityViewModel,
                        dashboardViewModel,
                        vehicleListViewModel,
                        vehicleViewModel,
                        operatorViewModel,
                        {
                            // requireNotNull throws IllegalArgumentException when the organisation
                            // item is still null, so the add action fails rather than building an
                            // id with no organisation.
                            requireNotNull(organisationViewModel.organisationItemState.value)
                            // The new id is orgId, an underscore and the current millisecond time.
                            // For example, orgId org42 at time 123456 gives org42_123456, and that
                            // id is passed into the AddVehicle route.
                            val newId = "${organisationViewModel.organisationItemState.value.orgId}_${System.currentTimeMillis()}"
                            navController.navigate(VehicleRoutes.AddVehicle.createRoute(newId))
                        },
                        {
                            requireNotNull(organisationViewModel.organisationItemState.value)
                            val newId = "${organisationViewModel.organisationItemState.value.orgId}_${System.currentTimeMillis()}"
                            // Builds the id the same way as for vehicles, but uses
                            // UserRoute.AddUserRoute.toPath to make the route.
                            navController.navigate(UserRoute.AddUserRoute.toPath(newId))
                        },
                        { navController.navigate("CONFIGURE_WIDGETS") },
                        { navController.navigate(SemDestination.EditSEM.createRoute(it.semId)) },
                        { navController.navigate(SemDestination.Listing.route) },
                        { navController.navigate(InspectionSubmissionRoute.EditInspectionSubmission.buildRoute(it.inspectionSubmissionId)) },
                        { navController.navigate(InspectionSubmissionRoute.InspectionSubmissionsListing.route) },
                        { navController.navigate(TripRoute.ScheduleTrip.buildPath(it.tripId)) },
                        { navController.navigate(TripRoute.Listing.route) },
                        { navController.navigate(FillUpRoute.EditFillUp.withId(it.fillupId)) },
                        { navController.navigate(FillUpRoute.Listing.path) },
                        { navController.navigate(WorkOrderRoute.EditWorkOrder.withWorkOrderId(it.workOrderId)) },
                        { navController.navigate(WorkOrderRoute.Listing.route) },
                        {
                            // Logs an ai_click event with source dashboard before opening the
                            // camera. Because activityLocal is cast to MainActivityCompose, the
                            // call reaches that activity's logEvent.
                            mainActivity.logEvent("ai_click", Bundle().apply {
                                putString("source", "dashboard")
                            })
                            // The camera route is built for AiModule.DEFAULT and matches the
                            // pattern AppRoutes.Route.DEFAULT.path registered below.
                            navController.navigate(AppRoutes.Route.DEFAULT.buildRoute(AiModule.DEFAULT))
                        },
                        { navController.navigate(NavRoute.Scanner.route) }
                    )
                }
                composable("CONFIGURE_WIDGETS") { backStackEntry ->
                    val dashboardEntry = remember(backStackEntry) {
                        navController.getBackStackEntry("DASHBOARD")
                    }
                    // This is the DASHBOARD entry's own DashboardViewModel2, not a new one, so a
                    // refresh here is visible when the dashboard comes back.
                    val dashboardViewModel: DashboardViewModel2 = hiltViewModel(dashboardEntry)
                    // This is a separate DashboardViewModel scoped to the CONFIGURE_WIDGETS entry;
                    // it is cleared when this screen is popped.
                    val configureWidgetsViewModel: DashboardViewModel = hiltViewModel()
                    ConfigureWidgets(mainActivityViewModel, configureWidgetsViewModel, { changed ->
                        if (navController.isResumedWithDialog()) {
                            // The KPIs are reloaded only when the screen reports a change. If the
                            // entry is not resumed, neither the refresh nor the pop happens.
                            if (changed) {
                                dashboardViewModel.refreshKpis()
                            }
                            navController.popBackStack()
                        }
                    })
                }
                composable("HELP") {
                    // The title comes from a numeric string resource id. The drawer is disabled
                    // and the screen is marked as not a top destination.
                    val title = LocalContext.current.getString(2131755614)
                    AppBarConfiguration(AppBarState(title = title, isDrawerEnabled = false, isTopDestination = false))
                    LaunchedEffect(Unit) {
                        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
                    }
                    HelpApp(mainActivityViewModel)
                }
                composable("ABOUT") {
                    // This is the same setup as HELP, with a different numeric resource id for the
                    // title.
                    val title = LocalContext.current.getString(2131755037)
                    AppBarConfiguration(AppBarState(title = title, isDrawerEnabled = false, isTopDestination = false))
                    LaunchedEffect(Unit) {
                        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
                    }
                    AboutApp()
                }
                // Without an argument the AiCameraViewModel is scoped to this camera entry. Its
                // state is discarded when the camera is popped, including by the popUpTo in the
                // result callbacks.
                composable(AppRoutes.Route.DEFAULT.path) {
                    val aiCameraViewModel: AiCameraViewModel = hiltViewModel()
                    // SFCameraX takes four positional callbacks: close, fill-up result, service
                    // result and billing.
                    SFCameraX(
                        aiCameraViewModel,
                        {
                            if (navController.isResumedWithDialog()) {
                                navController.popBackStack()
                            }
                        },
                        {
                            // The fill-up result travels as JSON in the route. Popping up to
                            // DASHBOARD, not inclusive, removes the camera and anything else above
                            // the dashboard. For example, a stack of DASHBOARD and camera becomes
                            // DASHBOARD and AddAiFillUp, so Back returns to the dashboard.
                            navController.navigate(FillUpRoute.AddAiFillUp.withJson(it)) {
                                popUpTo("DASHBOARD") {
                                    inclusive = false
                                }
                            }
                        },
                        {
                            // The service result is handled in the same way: the stack is cut back
                            // to DASHBOARD, then AddAiService is pushed with the result in its
                            // route.
                            navController.navigate(app.nav.service.ServiceDestinations.AddAiService.createRoute(it)) {
                                popUpTo("DASHBOARD") {
                                    inclusive = false
                                }
                            }
                        },
                        { navController.navigate(app.navigation.billing.BillingRoute.BillingNavRoute.route) }
                    )
                }
                // Each builder adds its destinations to this HOME graph through the receiver.
                // Every route here shares the HOME scope and can navigate to, or pop up to,
                // DASHBOARD.
                // The feature graphs come into the build with their helpers' branches:
                createFillUpGraph(navController, mainActivityViewModel)
                // Each call runs on this HOME builder as receiver and is handed the same
                // navController and mainActivityViewModel.
                createServiceGraph(navController, mainActivityViewModel)
                createServicePartGraph(navController, mainActivityViewModel)
                createExpenseGraph(navController, mainActivityViewModel)
                createExpenseTaskDetailGraph(navController, mainActivityViewModel)
                createExpenseTaskGraph(navController, mainActivityViewModel)
                // createSemGraph takes the builder explicitly as its first argument instead of as
                // receiver; `this` here is the HOME graph builder.
                SemNavGraph.createSemGraph(this, navController, mainActivityViewModel)
                createTripGraph(navController, mainActivityViewModel)
                // Only this builder receives operatorViewModel, the same SemPromptViewModel
                // instance the dashboard passes to RootHome, so both work on one shared state.
                SemNavGraph.addSemOperatorGraph(this, navController, operatorViewModel, mainActivityViewModel)
                createInspectionScheduleGraph(navController, mainActivityViewModel)
                createInspectionFormGraph(navController, mainActivityViewModel)
                createInspectionTaskGraph(navController, mainActivityViewModel)
                createInspectionSubmissionGraph(navController, mainActivityViewModel)
                createIssueGraph(navController, mainActivityViewModel)
                createWorkOrderGraph(navController, mainActivityViewModel)
                createReminderServiceGraph(navController, mainActivityViewModel)
                createReminderExpenseGraph(navController, mainActivityViewModel)
                // The vehicle destinations include the AddVehicle route that the dashboard opens
                // with the org-and-time id.
                createVehicleGraph(navController, mainActivityViewModel)
                // The user destinations include AddUserRoute, which the dashboard opens with the
                // same kind of id.
                createUserGraph(navController, mainActivityViewModel)
//                ReportsNavGraph.createReportsGraph(this, navController, mainActivityViewModel)
                createOrganisationGraph(navController, mainActivityViewModel)
                createOperatorGraph(navController, mainActivityViewModel)
                createBillingGraph(navController, mainActivityViewModel)
                createTimeSheetGraph(navController, mainActivityViewModel)
//                VendorNavGraph.createVendorGraph(this, navController, mainActivityViewModel)
                createInventoryGraph(navController, mainActivityViewModel)
                // The asset barcode destinations include NavRoute.Scanner, the route the
                // dashboard's last callback navigates to.
                createAssetBarcodeGraph(navController, mainActivityViewModel)
                createFaultCodeGraph(navController, mainActivityViewModel)
                createServiceTaskGraph(navController, mainActivityViewModel)
                // The document renewals graph is the last builder called on the HOME builder; the
                // graph takes its destinations only from the calls made in this block.
                createDocumentRenewalsGraph(navController, mainActivityViewModel)
            }
        }
    )
}
