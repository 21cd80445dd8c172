/*
 * Fills a card for a single trip with the not-ended title and one TripOnGoingListItem row. The
 * item, text, onClick and imageLoader are passed through unchanged, so clicking the row calls
 * onClick with this item.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cardScope.SwitchableCardScope
import ixdavel.andriod.lanteza.R
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem

class TripItemCardContent(val item: TripListItem, val text: String, val onClick: (TripListItem) -> Unit, val imageLoader: ImageLoader) : @Composable (SwitchableCardScope) -> Unit {
    @Composable
    override operator fun invoke(contentScope: SwitchableCardScope) {
        DashboardTitle(id = R.string.not_ended)
        TripOnGoingListItem(item = item, text = text, onClick = onClick, imageLoader = imageLoader)
    }
}
