/*
 * Shows a modal bottom sheet for choosing inspection tasks, composed only while showSheet is true.
 * The caller supplies both the list to display and the current selection, and receives search text
 * and checkbox changes through callbacks, so any filtering and selection state live outside these
 * composables. InspectionTaskSelectionSheet lays out the title, search bar and lazy list, and each
 * row is drawn by InspectionTaskItemRow, which derives its tick from currentTaskItems on every
 * recomposition.
 */
package app.inspection.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.font.FontWeight

import components.GenericModalBottomSheet
import components.SearchBar
import components.searchBarModifier

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem


@Composable
fun InspectionTaskSelectionSheet(
    inspectionTaskItems: List<InspectionTaskItem>,
    currentTaskItems: SnapshotStateList<*>,
    showSheet: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    search: (String) -> Unit,
    taskCheckedChange: (InspectionTaskItem, Boolean) -> Unit,
) {
    // When showSheet is false nothing is composed, so the sheet and its list leave the UI entirely
    // rather than being hidden.
    if (showSheet) {
        GenericModalBottomSheet(
            onDismissRequest = dismissAndSearch@{
                // onDismiss runs first, then search("") clears the query, so the next time the
                // sheet opens the caller starts from an empty search.
                onDismiss()
                search("")
            },
            sheetState = sheetState,
            content = {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.select_task),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }

                SearchBar(
                    modifier = searchBarModifier(),
                    onSearch = search,
                )

                LazyColumn(
                    modifier = Modifier.padding(bottom = 2.dp),
                ) {
                    // Rows are keyed by taskId; Compose requires keys to be unique within a lazy
                    // list, so two items sharing a taskId would fail at runtime.
                    itemsIndexed(
                        items = inspectionTaskItems,
                        key = { _, item -> item.taskId },
                    ) { index, _ ->
                        InspectionTaskItemRow(inspectionTaskItems, taskCheckedChange, currentTaskItems, index)
                    }

                    // A separate trailing item, so the gap always follows the last task, even when
                    // the list is empty.
                    item { Spacer(Modifier.height(8.dp)) }
                }
            }
        )
    }
}

/** One task of the selection sheet: a checkbox, ticked while the form holds a task with its id. */
@Composable
internal fun InspectionTaskItemRow(
    inspectionTaskItems: List<InspectionTaskItem>,
    taskCheckedChange: (InspectionTaskItem, Boolean) -> Unit,
    currentTaskItems: SnapshotStateList<*>,
    index: Int,
) {
    // The index comes from itemsIndexed over this same list, so it is within range for the
    // composition that produced it.
    val item = inspectionTaskItems[index]
    // The cast with as? yields null for entries that are not InspectionTaskItem, so such entries
    // never tick a row; any stops at the first match, so duplicates make no difference. Example:
    // if the list holds a task with taskId 7, the row whose item has taskId 7 is checked.
    val checked = currentTaskItems.any { (it as? InspectionTaskItem)?.taskId == item.taskId }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox shows only what currentTaskItems holds, so a tap changes its state on
        // screen only if the caller updates that list from this callback.
        Checkbox(checked = checked, onCheckedChange = { taskCheckedChange(item, it) })
        Text(
            text = item.taskName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
