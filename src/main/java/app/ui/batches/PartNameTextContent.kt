package app.ui.batches

import a0.Arrangement
import a0.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.LazyItemScope
import dalsaLor.equalSpaceModifier
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import O0.Alignment
import y0.MaterialTheme
import y0.Text
import z1.FontWeight

/**
 * Shows the batch's part name read-only. There is no change callback, so nothing in this row can
 * edit the item.
 */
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
