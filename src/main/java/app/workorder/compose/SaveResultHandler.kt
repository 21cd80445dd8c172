/*
 * Handles a repository event after a save. On success it runs the saved callback, refreshes the
 * vehicle's odometer data using the current time and the work order's vehicle id, and shows the
 * message. On error it only shows the message.
 */
package app.workorder.compose

import androidx.compose.runtime.State
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class SaveResultHandler(
    private val onSaved: () -> Unit,
    private val vehicleViewModel: VehicleViewModel,
    private val dashboardViewModel: DashboardViewModel,
    private val workOrder: State<WorkOrderItem>
) {
    suspend operator fun invoke(event: RepoEvent) {
        event.onSuccess { message ->
            onSaved()
            // The time is passed in epoch seconds, so 12345 ms becomes 12.
            vehicleViewModel.updateOdometerAndVehicle(
                System.currentTimeMillis() / 1000,
                workOrder.value.vehId
            )
            dashboardViewModel.showSnackBarDefault(message)
        }.onError { message ->
            dashboardViewModel.showSnackBarDefault(message)
        }
    }
}
