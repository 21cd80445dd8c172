/*
 * Renders one row of the inspection form list, picking the form by index from the shared list: its
 * name as a weighted, clickable text, then a SyncTooltip for that form's sync status, then a
 * divider. The click handler is an ItemClickAction remembered per callback and form. The same
 * instance is reused across recompositions until either of them changes.
 */
package screens.inspection.inspectionForm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SyncTooltip
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem

/**
 * Draws one inspection form of the list: its name, which opens it on click,
 * its sync status and a divider below.
 */
internal class InspectionFormItemContent(
    private val inspectionForms: List<InspectionFormItem>,
    private val onItemClick: (InspectionFormItem) -> Unit,
) {
    @Composable
    fun drawItem(scope: LazyItemScope, index: Int) {
        // The index must lie within inspectionForms. The listing only passes indices below the
        // list's size, so this lookup stays in range.
        val insp = inspectionForms[index]
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all width left over after the tooltip, which pushes the
            // tooltip to the row's end. Because clickable comes before padding, the padded area
            // also responds to clicks.
            Text(
                text = insp.formName,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = remember(onItemClick, insp) { ItemClickAction(onItemClick, insp) },
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
            SyncTooltip(
                modifier = Modifier.padding(horizontal = 4.dp),
                syncStatus = insp.syncStatus,
            )
        }
        // Drawn after the Row, so the divider sits under each row, including the last form's row.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant,
        )
    }
}
