/*
 * Lays out the reminder header inside a RowScope as a vehicle dropdown followed by an empty
 * spacer. The paged vehicle list, image prefix, active vehicle, selection and search callbacks,
 * and image loader are all held from the constructor. They are passed unchanged to
 * VehicleDropdown.
 */
package app.reminders.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import components.VehicleDropdown
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo

internal class ReminderHeaderLambda(
    private val vehicleList: LazyPagingItems<VehicleListItem>,
    private val vehicleBaseUrl: String,
    private val activeVehicleInfo: ActiveVehicleInfo,
    private val onVehicleSelect: (VehicleListItem) -> Unit,
    private val searchVehicle: (String) -> Unit,
    private val imageLoader: ImageLoader,
) {
    

    @Composable
    fun RowScope.drawHeader() {
        VehicleDropdown(
            list = vehicleList,
            imagePrefix = vehicleBaseUrl,
            modifier = Modifier.weight(1f),
            activeVehicleInfo = activeVehicleInfo,
            onSelectionChanged = onVehicleSelect,
            onTextChanged = searchVehicle,
            imageLoader = imageLoader
        )
        // The dropdown and the spacer both take weight 1f, so the dropdown fills half of the row
        // width.
        Spacer(modifier = Modifier.weight(1f))
    }
}
