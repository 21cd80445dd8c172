/*
 * Lays out the body of the recent-trips card. It shows a title, one row and divider for each entry
 * of data.recentTrip, then a footer. Clicking a row calls onClick with that TripListItem, while
 * the footer calls onViewMore.
 */
package app.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cardScope.SwitchableCardScope
import ixdavel.andriod.lanteza.R
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData

class RecentTripSectionContent(val data: DashboardData, val onViewMore: () -> Unit, val text: String, val onClick: (TripListItem) -> Unit, val imageLoader: ImageLoader) : @Composable (SwitchableCardScope) -> Unit {
    @Composable
    override operator fun invoke(contentScope: SwitchableCardScope) {
        // The title is always drawn, even when there are no trips.
        DashboardTitle(id = R.string.recent_trips)
        //recent Trips
        data.recentTrip.forEach { tripListItem ->
            TripRecentListItem(tripListItem, text, onClick, imageLoader)
            // Each row is followed by a full-width 1 dp divider in outlineVariant, including the
            // last row.
            HorizontalDivider(Modifier.fillMaxWidth(), Dp(1f), MaterialTheme.colorScheme.outlineVariant)
        }
        // With one item this shows one row and a view-more link; with none it shows only the title
        // and the no-recent-trip message.
        if (data.recentTrip.isNotEmpty())
            DashboardViewMore(onViewMore)
        else
            DashboardNoRecent(id = ixdavel.andriod.lanteza.R.string.no_recent_trip)
    }
}
