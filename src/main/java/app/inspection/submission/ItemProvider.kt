/*
 * Wraps a VehicleGroupListingViewModel as a no-argument function that returns that same instance
 * on every call.
 */
package app.inspection.submission

import app.service.viewmodel.VehicleGroupListingViewModel

internal class ItemProvider(val viewModel: VehicleGroupListingViewModel) : () -> VehicleGroupListingViewModel {
    override fun invoke(): VehicleGroupListingViewModel {
        return viewModel
    }
}
