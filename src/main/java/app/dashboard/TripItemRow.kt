/*
 * Shows one trip as its own card in a lazy list. When invoked, it builds a SwitchableCard with
 * surface background and 8 dp horizontal padding, and passes all four constructor values to
 * TripItemCardContent.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SwitchableCard
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import state.rememberSwitchState

/**
 * Implements the composable function type so an instance can be used directly as item content; the
 * LazyItemScope argument is ignored.
 */
class TripItemRow(val item: TripListItem, val text: String, val onClick: (TripListItem) -> Unit, val imageLoader: ImageLoader) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(content: LazyItemScope) {
        SwitchableCard (
            rememberSwitchState(),
            backgroundColor = MaterialTheme.colorScheme.surface,
            modifier = Modifier.padding(horizontal = 8.dp),
            cardContent = TripItemCardContent(item, text, onClick, imageLoader)
        )
    }
}
