/*
 * Draws one clickable row for each ServiceTaskListItem in a lazy list, showing its name and
 * last-serviced text, and hides tasks whose ids are already selected. Tapping the whole row or the
 * leading icon button reports the same item to onItemClick.
 */
package app.service.serviceparts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem

class ServiceTaskItemRow(
    private val list: List<ServiceTaskListItem>,
    private val selectedIds: List<String>,
    private val onItemClick: (ServiceTaskListItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = list[index]
        // A selected task emits nothing, so it takes no space in the list; selectedIds is a List,
        // so this check searches it linearly for every item.
        if (item.serviceTaskId in selectedIds) return

        // The click wrapper is remembered on handler and item, so it is rebuilt only when either
        // of them changes.
        Row(
            modifier = Modifier
                .clickable(onClick = remember(onItemClick, item) { ServiceTaskClickAction(onItemClick, item) })
                .padding(PaddingValues(horizontal = 12.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = remember(onItemClick, item) { ServiceTaskActionCallback(onItemClick, item) }) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
            // Weight 1 lets the text column take the width that is left after the icon button.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.serviceTaskName,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = item.lastServiced,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
