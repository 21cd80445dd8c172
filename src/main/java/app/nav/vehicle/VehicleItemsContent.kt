package app.nav.vehicle

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Content of one row of the paged vehicle list.
 *
 * @param vehicleItems       Paged vehicle items.
 * @param activeVehicleInfo  Active vehicle info forwarded to each card.
 * @param vehicleBaseUrl     Base URL for vehicle images.
 * @param imageLoaderHelper  Shared image loader.
 * @param onItemClick        Callback fired with the tapped [VehicleListItem].
 */
internal class VehicleItemsContent(
    private val vehicleItems: LazyPagingItems<VehicleListItem>,
    private val activeVehicleInfo: ActiveVehicleInfo,
    private val vehicleBaseUrl: String,
    private val imageLoaderHelper: ImageLoader,
    private val onItemClick: (VehicleListItem) -> Unit
) {
    /**
     * Renders the item at [index]; placeholders (null items) render nothing.
     *
     * @param index The index of the item to render.
     */
    @Composable
    fun drawVehicleItem(index: Int) {
        // Indexing LazyPagingItems also tells Paging which row is being read, which lets it load
        // further pages as the list scrolls.
        val item = vehicleItems[index]
        // A not-yet-loaded placeholder is null and emits nothing, so that row takes no height.
        if (item != null) {
            VehicleListingItem(
                item = item,
                activeVehicleInfo = activeVehicleInfo,
                vehicleBaseUrl = vehicleBaseUrl,
                imageLoader = imageLoaderHelper,
                onClick = onItemClick
            )
        }
    }
}
