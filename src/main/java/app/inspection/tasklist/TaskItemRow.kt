/*
 * Draws one entry of a lazy task list: the task name, which is clickable and takes the free width,
 * with a sync-status tooltip to its right and a divider after. Clicking passes the whole task item
 * to onClick through TaskClickAction.
 */
package app.inspection.tasklist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import components.SyncTooltip

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

/** Row for one inspection task with its sync status, followed by a divider. */
class TaskItemRow(
    private val items: List<InspectionTaskItem>,
    private val onClick: (InspectionTaskItem) -> Unit
) {
    @Composable
    fun renderTaskRow(scope: LazyItemScope, index: Int) {
        // The index must be within items. This one item feeds the text, the click action and the
        // sync status.
        val item = items[index]
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Only the name text is clickable. weight(1f) gives it all the width the tooltip
            // leaves, which keeps the tooltip at the row's end.
            Text(
                text = item.taskName,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = TaskClickAction(onClick, item))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            // SyncTooltip receives only the item's syncStatus. Its 4 dp horizontal padding adds to
            // the name's 12 dp.
            SyncTooltip(Modifier.padding(horizontal = 4.dp), item.syncStatus)
        }
        // The divider is emitted after the Row rather than inside it, so each task gets its own
        // divider below.
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
    }
}
