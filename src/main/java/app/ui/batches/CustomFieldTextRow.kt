/*
 * Draws one read-only row of a custom-field list. It shows the key and value of customFields[i]
 * side by side in two equal-width Text columns, then a thin divider. It reads from the
 * SnapshotStateList, so the row redraws when the list changes.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomField

class CustomFieldTextRow(
    private val customFields: SnapshotStateList<CustomField>
) {
    @Composable
    fun renderItem(scope: LazyItemScope, i: Int) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A null key or value shows as empty text. Both texts have weight 1f, so in a 300dp
            // row each gets 145dp after the 10dp spacer.
            Text(
                text = customFields[i].key ?: "",
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = customFields[i].value ?: "",
                modifier = Modifier.weight(1f)
            )
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 3.dp).fillMaxWidth(), thickness = 1.dp)
    }
}
