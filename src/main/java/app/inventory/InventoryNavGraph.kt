/*
 * Registers the inventory section as a nested navigation graph whose start screen is the part
 * listing, and turns each screen's callbacks into navigation actions. Form screens look up earlier
 * entries on the back stack, the listing and the batch listing, and use the view models scoped to
 * those entries, so a save can refresh the screens the user returns to. The scanner takes its view
 * model from the entry below it, so a form must initialise that shared instance before it opens
 * the scanner. Forms close only through popBackStack, guarded by isResumedWithDialog.
 */
package app.inventory

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import app.inventory.batch.BarcodeScanViewModel
import app.inventory.batch.InventoryBatchViewModel
import app.inventory.batch.InventoryListingViewModel
import app.inventory.batch.PartDetailViewModel
import app.inventory.batch.PartsBatchViewModel
import app.inventory.partscompose.AddPartContent
import app.inventory.partscompose.EditPart
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.ui.batches.EditBatchCompose
import app.ui.batches.AddBatchCompose
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import barcode.scanner.BarcodeScanner
import ixdavel.andriod.lanteza.mainActivity.FabItem

/**
 * Callers enter the section through the single NavRoot route, and navigating to it opens Listing
 * first.
 */
fun NavGraphBuilder.createInventoryGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    navigation(
        startDestination = InventoryRoute.Listing.route,
        route = InventoryRoute.NavRoot.route
    ) {
        addInventoryRoutes(mainActivityViewModel, navController)
    }
}

private fun NavGraphBuilder.addInventoryRoutes(
    mainActivityViewModel: DashboardViewModel,
    navController: NavHostController
) {
    // The listing view model is scoped to this entry. Later screens fetch the same instance
    // through getBackStackEntry(Listing) so they can invalidate its paging source.
    composable(route = InventoryRoute.Listing.route) { backStackEntry ->
        val inventoryListingViewModel: InventoryListingViewModel = hiltViewModel(backStackEntry)
        // Composition fails at once with IllegalStateException when no owner is provided, instead
        // of creating view models without a scope. The same check repeats in each destination
        // below.
        val vm = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel(vm)
        // onFabClick fills the AddPart argument with defaultArgName, while the scanner fills it
        // with a barcode. onScanClick opens Scanning, which then takes its view model from this
        // listing entry.
        RootInventoryListing(inventoryListingViewModel,
            mainActivityViewModel,
            vehicleListViewModel,
            onItemClick = { part -> navController.navigate(InventoryRoute.ListingBatches.buildPath(part.partId)) },
            onAddBatch = { part ->
                navController.navigate(
                    InventoryRoute.AddBatch.buildPath(
                        part.partId
                    )
                )
            },
            onEditPart = { part ->
                navController.navigate(
                    InventoryRoute.EditPart.buildPath(
                        part.partId
                    )
                )
            },
            onFabClick = {
                navController.navigate(
                    InventoryRoute.AddPart.buildPath(
                        InventoryRoute.AddPart.defaultArgName
                    )
                )
            },
            onScanClick = { navController.navigate(InventoryRoute.Scanning.route) },
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) }
        )
    }

    composable(InventoryRoute.AddPart.route) { backStackEntry ->

        val listingBackStackEntry = remember(backStackEntry) {
            // getBackStackEntry throws when the route is not on the stack, so the lookup yields
            // null instead. Because remember is keyed on this entry, the lookup runs once per
            // entry rather than on every recomposition.
            try {
                navController.getBackStackEntry(InventoryRoute.Listing.route)
            } catch (_: Exception) {
                null
            }
        }
        // This is null when the listing is absent. Every later call on it uses ?. and is then
        // skipped.
        val inventoryListingViewModel: InventoryListingViewModel? = listingBackStackEntry?.let {
            hiltViewModel(it)
        }
        val vm = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val partDetailViewModel: PartDetailViewModel = hiltViewModel(vm)
        // This is scoped to this form's own entry, not the shared owner, because Scanning
        // retrieves it from previousBackStackEntry, which is this entry while the scanner sits on
        // top.
        val barcodeScanViewModel: BarcodeScanViewModel = hiltViewModel(backStackEntry)
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel(vm)
        AddPartContent(partDetailViewModel,
            mainActivityViewModel,
            vehicleListViewModel,
            navigateToAddBatch = { partId ->
                inventoryListingViewModel?.invalidatePagingSource()
                navController.navigate(InventoryRoute.AddBatch.buildPath(partId)) {
                    // The non-inclusive pop keeps Listing and removes this form. The stack
                    // Listing, AddPart becomes Listing, AddBatch, so Back from the batch form
                    // returns to the listing.
                    popUpTo(InventoryRoute.Listing.route) { inclusive = false }
                }
            },
            popBack = { reload ->
                if (reload) inventoryListingViewModel?.invalidatePagingSource()
                if (navController.isResumedWithDialog()) {
                    // Popping depends on isResumedWithDialog. When it is false, the callback only
                    // performs the optional refresh.
                    navController.popBackStack()
                }
            },
            onScanClick = {
                barcodeScanViewModel.initBarcodeScannerHelper(partDetailViewModel)
                navController.navigate(InventoryRoute.Scanning.route)
            },
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) }
        )
    }

    // This uses the same wiring as AddPart, including the shared scanner view model, but offers no
    // route into AddBatch.
    composable(InventoryRoute.EditPart.route) { backStackEntry ->

        val listingBackStackEntry = remember(backStackEntry) {
            try {
                navController.getBackStackEntry(InventoryRoute.Listing.route)
            } catch (_: Exception) {
                null
            }
        }
        val inventoryListingViewModel: InventoryListingViewModel? = listingBackStackEntry?.let {
            hiltViewModel(it)
        }
        val vm = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val partDetailViewModel: PartDetailViewModel = hiltViewModel(vm)
        val barcodeScanViewModel: BarcodeScanViewModel = hiltViewModel(backStackEntry)
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel(vm)
        EditPart(partDetailViewModel,
            mainActivityViewModel,
            vehicleListViewModel,
            popBack = { reload ->
                if (reload) inventoryListingViewModel?.invalidatePagingSource()
                if (navController.isResumedWithDialog()) {
                    navController.popBackStack()
                }
            },
            onScanClick = {
                barcodeScanViewModel.initBarcodeScannerHelper(partDetailViewModel)
                navController.navigate(InventoryRoute.Scanning.route)
            },
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) }
        )
    }
    // AddBatch and EditBatch request InventoryBatchViewModel from this destination's back stack
    // entry and call loadLocations on it after a save.
    composable(InventoryRoute.ListingBatches.route) { it ->
        val vm = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val inventoryBatchViewModel: InventoryBatchViewModel = hiltViewModel(vm)
        // onPartEdit navigates to AddBatch with the part id, by the same path as the listing's
        // onAddBatch.
        showRootBatchListing(inventoryBatchViewModel,
            mainActivityViewModel,
            onBatchClicked = { batch ->
                navController.navigate(
                    InventoryRoute.EditBatch.buildPath(batch.partsBatchId)
                )
            },
            onPartEdit = { part ->
                navController.navigate(
                    InventoryRoute.AddBatch.buildPath(
                        part.partId
                    )
                )
            },
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) })
    }
    composable(InventoryRoute.AddBatch.route) { backStackEntry ->

        val listingBackStackEntry = remember(backStackEntry) {
            try {
                navController.getBackStackEntry(InventoryRoute.Listing.route)
            } catch (_: Exception) {
                null
            }
        }
        // Either lookup can be null on its own. After AddPart's navigateToAddBatch the stack is
        // Listing, AddBatch, so this one is null and only the listing gets refreshed.
        val batchesBackStackEntry = remember(backStackEntry) {
            try {
                navController.getBackStackEntry(InventoryRoute.ListingBatches.route)
            } catch (_: Exception) {
                null
            }
        }

        // Keyed on Unit, the effect runs once when this destination enters composition. It swaps
        // the FAB for a spacer item and hides it.
        LaunchedEffect(Unit) {
            mainActivityViewModel.setFabState(FabItem.SpacerItem())
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
        val inventoryListingViewModel: InventoryListingViewModel? = listingBackStackEntry?.let {
            hiltViewModel(it)
        }
        val inventoryBatchViewModel: InventoryBatchViewModel? = batchesBackStackEntry?.let {
            hiltViewModel(it)
        }
        val vm = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val vehicleViewModel: VehicleViewModel = hiltViewModel(vm)
        val partsBatchViewModel: PartsBatchViewModel = hiltViewModel(vm)
        AddBatchCompose(partsBatchViewModel,
            mainActivityViewModel,
            vehicleViewModel,
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) }
        ) { updateParent ->
            if (updateParent) {
                // When updateParent is true, both parent screens that are still on the stack are
                // refreshed before the form closes. When it is false, the form closes without
                // refreshing them.
                inventoryBatchViewModel?.loadLocations()
                inventoryListingViewModel?.invalidatePagingSource()
            }
            if (navController.isResumedWithDialog()) {
                navController.popBackStack()
            }
        }
    }
    // This mirrors AddBatch, including the FAB reset, the optional parent lookups and the refresh
    // before popping, with the edit form in place of the add form.
    composable(InventoryRoute.EditBatch.route) { backStackEntry ->

        val listingBackStackEntry = remember(backStackEntry) {
            try {
                navController.getBackStackEntry(InventoryRoute.Listing.route)
            } catch (_: Exception) {
                null
            }
        }
        val batchesBackStackEntry = remember(backStackEntry) {
            try {
                navController.getBackStackEntry(InventoryRoute.ListingBatches.route)
            } catch (_: Exception) {
                null
            }
        }

        LaunchedEffect(Unit) {
            mainActivityViewModel.setFabState(FabItem.SpacerItem())
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
        val inventoryListingViewModel: InventoryListingViewModel? = listingBackStackEntry?.let {
            hiltViewModel(it)
        }
        val inventoryBatchViewModel: InventoryBatchViewModel? = batchesBackStackEntry?.let {
            hiltViewModel(it)
        }
        val vm = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val vehicleViewModel: VehicleViewModel = hiltViewModel(vm)
        val partsBatchViewModel: PartsBatchViewModel = hiltViewModel(vm)
        EditBatchCompose(partsBatchViewModel,
            mainActivityViewModel,
            vehicleViewModel,
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) }
        ) { updateParent ->
            if (updateParent) {
                inventoryBatchViewModel?.loadLocations()
                inventoryListingViewModel?.invalidatePagingSource()
            }
            if (navController.isResumedWithDialog()) {
                navController.popBackStack()
            }
        }
    }
    composable(InventoryRoute.Scanning.route) { backStackEntry ->
        val parent = remember(backStackEntry) { navController.previousBackStackEntry ?: backStackEntry }
        val barcodeScanViewModel: BarcodeScanViewModel = hiltViewModel(parent)
        // Closing follows the same isResumedWithDialog guard as the forms. Returning pops back to
        // whichever screen opened the scanner.
        BarcodeScanner(barcodeScanViewModel, popBack = {
            if (navController.isResumedWithDialog()) {
                navController.popBackStack()
            }
        }, addPart = { barcode ->
            val prev = navController.currentBackStackEntry?.destination?.route
            navController.navigate(InventoryRoute.AddPart.buildPath(barcode)) {
                // prev is read before navigate, while it still names the scanner, the entry that was
                // current at the callback. The inclusive pop removes it, so the closed form returns to
                // the listing. A null route skips popUpTo and the new screen is simply pushed.
                prev?.let { popUpTo(it) { inclusive = true } }
            }
        }) { partId ->
            val prev = navController.currentBackStackEntry?.destination?.route
            // This is the same replacement as addPart. The stack Listing, Scanning becomes
            // Listing, AddBatch(partId), so Back from the batch form skips the scanner.
            navController.navigate(InventoryRoute.AddBatch.buildPath(partId)) {
                prev?.let { popUpTo(it) { inclusive = true } }
            }
        }
    }
}
