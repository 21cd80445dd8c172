/*
 * Places the trip details card in a lazy list item. renderItem is an extension on LazyItemScope,
 * so it can only run inside a lazy list's item block. It draws a titled card and fills it with a
 * TripTitleCardContent built from the same constructor values.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.TitleCardComponent
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * List item holding the trip details card of the add/edit trip screen.
 */
class TripItemContent(
    private val modifier: Modifier,
    private val item: TripItem,
    private val onItemChange: (TripItem) -> Unit,
    private val vehicleDetails: VehicleDetails?,
    private val vehicleInfo: ActiveVehicleInfo?,
    private val displayRegex: Regex,
    private val valueRegex: Regex,
) {

    @Composable
    fun LazyItemScope.renderItem() {
        // Only the card adds the 8.dp horizontal padding; the inner rows get the unpadded
        // modifier.
        TitleCardComponent(
            modifier = modifier.padding(horizontal = 8.dp),
            title = R.string.trip_details,
        ) {
            // A new TripTitleCardContent is built on each recomposition of this block. It only
            // holds the values passed in, so nothing carries over between builds.
            TripTitleCardContent(
                modifier = modifier,
                item = item,
                onItemChange = onItemChange,
                vehicleDetails = vehicleDetails,
                vehicleInfo = vehicleInfo,
                displayRegex = displayRegex,
                valueRegex = valueRegex,
            ).renderTitleCard()
        }
    }
}
