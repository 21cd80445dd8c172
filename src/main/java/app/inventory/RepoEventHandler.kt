/*
 * Turns a repository event into UI feedback. Both outcomes show their message in a snackbar.
 * Success also reloads the paged inventory list and re-runs vehicle category filtering so both
 * screens show the changed data.
 */
package app.inventory

import app.auth.ui.DashboardViewModel
import app.inventory.batch.InventoryListingViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import app.vehicle.ui.VehicleListViewModel

class RepoEventHandler(
    private val dashboardViewModel: DashboardViewModel,
    private val inventoryListingViewModel: InventoryListingViewModel,
    private val vehicleListViewModel: VehicleListViewModel
) {
    // Using 'invoke' allows you to use this like a function: handler(event)
    suspend operator fun invoke(event: RepoEvent) {
        // The success and error handlers are chained on the same event, each receiving that
        // outcome's string.
        event
                .onSuccess { message -> handleSuccess(message) }
                .onError { error -> handleError(error) }
    }

    private fun handleSuccess(message: String) {
        dashboardViewModel.showSnackBarDefault(message)
        // Invalidating the paging source makes the list load its pages again.
        inventoryListingViewModel.invalidatePagingSource()
        vehicleListViewModel.filterCategories()
    }

    private fun handleError(error: String) {
        dashboardViewModel.showSnackBarDefault(error)
    }
}
