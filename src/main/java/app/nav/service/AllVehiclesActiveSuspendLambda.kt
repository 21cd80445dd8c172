/*
 * Wraps a single view model call as a suspend function that takes a coroutine scope, so it can be
 * handed over as a value.
 */
package app.nav.service

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import app.vehicle.ui.VehicleListViewModel

// Selects the "all vehicles" filter when launched.
internal class AllVehiclesActiveSuspendLambda(
    private val viewModel: VehicleListViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves the scope untouched; the filter change is done by the view model's handler.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onActiveTypeSelected(VehicleActiveType.ALL)
    }
}
