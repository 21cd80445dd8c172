/*
 * Renders one service task as a clickable row that shows its name and its last-serviced text. Each
 * render builds a ServiceTaskClickAction for that item. On a click, that action reports the item
 * to onItemClick. It then hides the sheet on the held coroutine scope and calls onDismiss.
 */
package app.reminders.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem

/** Row for one service task; a click selects it and hides the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class ServiceTaskItemContent(
    private val items: List<ServiceTaskListItem>,
    private val onItemClick: (ServiceTaskListItem) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Plain list indexing throws on an out-of-range index, so the lazy list must pass indices
        // within items.
        val item = items[index]
        // this.scope is needed because the LazyItemScope parameter named scope shadows the
        // constructor's CoroutineScope.
        val clickAction = ServiceTaskClickAction(onItemClick, item, this.scope, sheetState, onDismiss)

        Row(
            modifier = Modifier
                .clickable(onClick = { clickAction.handleClick() })
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.serviceTaskName,
                    style = MaterialTheme.typography.titleSmall
                )
                // lastServiced is shown as given, in the smaller label style under the name.
                Text(
                    text = item.lastServiced,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
