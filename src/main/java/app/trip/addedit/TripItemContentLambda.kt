/*
 * Renders one lazy-list item as a header holding a vehicle dropdown beside an empty spacer. The
 * constructor captures everything the dropdown needs, and content() hands it on when the item is
 * composed.
 */
package app.trip.addedit

import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import coil.ImageLoader
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import components.Header
import components.VehicleDropdown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo

/**
 * Each constructor value goes to the dropdown unchanged, and enabled only decides whether its
 * trailing icon is shown.
 */
internal class TripItemContentLambda(
    private val vehicleList: LazyPagingItems<VehicleListItem>,
    private val selectedText: String,
    private val activeVehicle: ActiveVehicleInfo,
    private val onSelect: OnSelectVehicle,
    private val onIgnore: OnIgnoreVehicle,
    private val imageLoader: ImageLoader,
    private val enabled: Boolean
) {

    @Composable
    fun LazyItemScope.content() {
        Header {
            VehicleDropdown(
                modifier = Modifier.weight(1f),
                list = vehicleList,
                imagePrefix = selectedText,
                activeVehicleInfo = activeVehicle,
                onSelectionChanged = onSelect,
                onTextChanged = onIgnore,
                imageLoader = imageLoader,
                showTrailingIcon = enabled
            )
            // Since the dropdown and this spacer both have weight 1f, they split the header's free
            // length evenly, so the dropdown gets half.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/** The vehicle picked in the trip form's vehicle header. */
typealias OnSelectVehicle = (VehicleListItem) -> Unit

/** The search text typed in the vehicle header's sheet. */
typealias OnIgnoreVehicle = (String) -> Unit
