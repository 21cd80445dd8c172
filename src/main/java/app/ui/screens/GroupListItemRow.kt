/*
 * Renders one tappable row per group, showing its name, inside a lazy list backed by groupList. A
 * tap first hands the group to onItemClick, then launches a coroutine in scope that hides the
 * sheet and calls onDismiss.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import kotlinx.coroutines.Dispatchers

class GroupListItemRow(
    private val onItemClick: (GroupListItem) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val groupList: State<List<GroupListItem>>
) {
    private fun launchItemClick(item: GroupListItem) {
        onItemClick(item)
        // The launch returns at once, so onItemClick always runs before the sheet starts hiding;
        // if scope is already cancelled, onDismiss does not run.
        scope.launch(Dispatchers.IO) { dismissSheetAfterDelay(sheetState, onDismiss) }
    }

    @Composable
    fun renderItem(items: LazyItemScope, index: Int) {
        // Reads groupList during composition, so index must be below the current list size or this
        // throws IndexOutOfBoundsException.
        val item = groupList.value[index]
        Row(
            modifier = Modifier
                .clickable { launchItemClick(item) }
                .padding(vertical = 12.dp, horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.groupName,
                modifier = Modifier.fillMaxWidth().padding(vertical = 0.dp, horizontal = 4.dp)
            )
        }
    }
}
