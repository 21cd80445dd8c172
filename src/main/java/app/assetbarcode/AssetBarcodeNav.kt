/*
 * Registers a nested navigation graph whose route is NavRoute.NavRoot and whose single
 * destination, and start destination, is the barcode scanner screen. The scanner composable gets
 * its view models from Hilt and the signed-in user from the passed DashboardViewModel. It hands
 * the scanner callbacks, and each callback opens an add or detail form and removes the scanner
 * from the back stack. Vehicle scans made in a scan mode first ask VehicleViewModel to load that
 * vehicle, then open the form that matches the mode.
 */
package app.assetbarcode

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.fillup.FillUpRoute
import app.inspection.nav.InspectionSubmissionRoute
import app.inventory.InventoryRoute
import app.navigation.isResumedWithDialog
import app.nav.service.ServiceDestinations
import vehicle.VehicleRoutes
import app.sem.nav.SemDestination
import app.trip.nav.TripRoute
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleViewModel
import app.workorder.ui.WorkOrderRoute
import screens.expense.ExpenseRoute
import screens.issue.IssueRoute
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

fun NavGraphBuilder.createAssetBarcodeGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // The nested builder reuses the outer builder's navigator provider, so navigating to NavRoot
    // lands on the scanner route.
    destination(
        NavGraphBuilder(
            provider = provider,
            startDestination = NavRoute.Scanner.route,
            route = NavRoute.NavRoot.route
        ).apply {
            composable(route = NavRoute.Scanner.route) {
                val barcodeScanViewModel = hiltViewModel<BarcodeScanViewModel>()
                val commonViewModel: VehicleViewModel = hiltViewModel()
                // collectAsState recomposes the scanner when the user changes; the callbacks below
                // read currentUser.value at the moment they run, not when they were created.
                val currentUser: State<UserItem?> = mainActivityViewModel.currentUser.collectAsState()

                // Every navigating callback uses popUpTo on the scanner with inclusive set, so
                // pressing back on the opened form skips the scanner instead of reopening it.
                AssetBarcodeScanner(
                    assetBarcodeScannerViewModel = barcodeScanViewModel,
                    popBack = {
                        if (navController.isResumedWithDialog()) {
                            // Back is ignored unless isResumedWithDialog reports true for this
                            // controller.
                            navController.navigateUp()
                        }
                    },
                    item = currentUser.value,
                    onNavigateToVehicleDetails = { barcode ->
                        val organisation: OrganisationEntity? = commonViewModel.orgState.value
                        val orgId = organisation?.orgId ?: "default"
                        val assetId = "${orgId}_${System.currentTimeMillis()}"
                        navController.navigate(
                            VehicleRoutes.AddVehicle.createRoute(assetId)
                        ) {
                            // The vehicle form gets a fresh asset id made of the organisation id,
                            // or "default" when orgState holds null, joined by an underscore to
                            // the current epoch milliseconds, e.g. "org7_1234567".
                            popUpTo(NavRoute.Scanner.route) { inclusive = true }
                        }
                    },
                    onNavigateToPartTransactionForm = { barcode ->
                        navController.navigate(InventoryRoute.AddPart.buildPath(barcode)) {
                            // The scanned barcode itself is carried in the AddPart path.
                            popUpTo(NavRoute.Scanner.route) { inclusive = true }
                        }
                    },
                    onNavigateToPartDetails = { partId ->
                        navController.navigate(InventoryRoute.AddBatch.buildPath(partId)) {
                            // Here the callback passes a part id, not a barcode, and opens the
                            // AddBatch path for that part.
                            popUpTo(NavRoute.Scanner.route) { inclusive = true }
                        }
                    },
                    onNavigateToAssetForm = { vehicleId, scanMode ->
                        commonViewModel.loadVehicle(vehicleId)
                        when (scanMode) {
                            // loadVehicle has already been called above, so each branch only picks
                            // the destination route.
                            ScanMode.ADD_FILLUP -> {
                                navController.navigate(FillUpRoute.AddFillUp.path) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                            ScanMode.ADD_MILEAGE -> {
                                // A user whose roleId is 3 gets the operator variant of the
                                // mileage form; any other role, or a null user, gets AddSEM.
                                val route = if (currentUser.value?.roleId == 3) {
                                    SemDestination.AddSEMOperator.route
                                } else {
                                    SemDestination.AddSEM.route
                                }
                                // Both mileage routes share the same navigate call and scanner
                                // pop.
                                navController.navigate(route) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                            ScanMode.ADD_INSPECTION -> {
                                // Inspection, trip, issue, service, expense and work order
                                // branches each navigate to a fixed route with no arguments.
                                navController.navigate(InspectionSubmissionRoute.AddInspectionSubmission.route) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                            ScanMode.ADD_TRIP -> {
                                navController.navigate(TripRoute.AddTrip.route) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                            ScanMode.ADD_ISSUE -> {
                                navController.navigate(IssueRoute.AddIssue.route) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                            ScanMode.ADD_SERVICE -> {
                                navController.navigate(ServiceDestinations.AddService.route) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                            ScanMode.ADD_EXPENSE -> {
                                navController.navigate(ExpenseRoute.AddExpense.route) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                            ScanMode.ADD_WORKORDER -> {
                                navController.navigate(WorkOrderRoute.AddWorkOrder.route) {
                                    popUpTo(NavRoute.Scanner.route) { inclusive = true }
                                }
                            }
                        }
                    }
                )
            }
        }
    )
}
