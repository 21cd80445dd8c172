/*
 * Fills a header row with the vehicle dropdown followed by an empty spacer. The paging list, image
 * base URL, active vehicle, selection and search callbacks and image loader given at construction
 * are passed straight through. renderHeader needs the RowScope of the enclosing Row, because
 * weight is only available inside that scope.
 */
package app.reminder.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import coil.ImageLoader

import components.VehicleDropdown

import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo

import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class ExpenseHeaderLambda(private val vehicleList: LazyPagingItems<VehicleListItem>, private val vehicleBaseUrl: String, private val activeVehicleInfo: ActiveVehicleInfo, private val onVehicleSelect: (VehicleListItem) -> Unit, private val searchVehicle: (String) -> Unit, private val imageLoader: ImageLoader) {

    @Composable
    fun renderHeader(header: RowScope) {
        with(header) {
            VehicleDropdown(
                Modifier.weight(1f),
                vehicleList,
                vehicleBaseUrl,
                activeVehicleInfo,
                onVehicleSelect,
                searchVehicle,
                imageLoader
            )
            // Both children take weight 1f, so the dropdown gets half the row width and the spacer
            // leaves the other half empty; in a 360dp row, each gets 180dp.
            Spacer(Modifier.weight(1f))
        }
    }
}
