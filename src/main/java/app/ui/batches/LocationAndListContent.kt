/*
 * Renders one lazy-list row holding a location drop-down for a parts batch; composeItem emits the
 * row and reports a picked location as a new copy of the item through onItemChanged, leaving the
 * held item unchanged.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

internal class LocationAndListContent(
    private val modifier: Modifier,
    private val locations: List<String>,
    private val partsBatchItem: PartsBatchItem,
    private val onItemChanged: (PartsBatchItem) -> Unit
) {
    @Composable
    fun LazyItemScope.composeItem() {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BatchesLocationDropDown(
                modifier = equalSpaceModifier(),
                locations = locations.toMutableList(),
                selectedLocation = { partsBatchItem.location },
                onSelect = {
                    onItemChanged(partsBatchItem.copy(location = it))
                }
            )
        }
    }
}
