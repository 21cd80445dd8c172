/*
 * Renders one lazy-list row showing a parts batch's part name in bold body-large text; the class
 * holds the modifier and the item, and composeItem, called inside a lazy item scope, emits the
 * row.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

internal class PartNameTextContent(
    private val modifier: Modifier,
    private val partsBatchItem: PartsBatchItem
) {
    @Composable
    fun LazyItemScope.composeItem() {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = partsBatchItem.partName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
                modifier = equalSpaceModifier()
            )
        }
    }
}
