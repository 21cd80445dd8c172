/*
 * Draws the vehicle fault header from a repository event, using the vehicle name from the given
 * state and the view model's coilImageLoader.
 */
package app.faultcode.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.vehicle.ui.VehicleListViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

class FaultHeaderContent (private val event:RepoEvent, private val vehicleViewModel: VehicleListViewModel, private val state: State<*> ) {
    @Composable

    fun drawHeader(){
        // The casts require a success event carrying a single VehicleFaultItem; any other event
        // throws ClassCastException while composing.
        VehicleFaultHeader(
            vehicleFaultItem = (event as RepoSuccessWithData<*>).data as VehicleFaultItem,
            state.getVehicleNameState(),
            vehicleViewModel.coilImageLoader

        )

    }
}
