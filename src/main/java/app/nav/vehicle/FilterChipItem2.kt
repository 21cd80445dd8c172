package app.nav.vehicle

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Filter chip for status id 2.
 *
 * Toggling this chip updates the shared [selection] list and passes it to
 * [onSelectionChanged].
 *
 * @param selection          Shared list of selected status ids.
 * @param onSelectionChanged Callback invoked after the selection is mutated.
 */
internal class FilterChipItem2(
    private val selection: SnapshotStateList<Int>,
    private val onSelectionChanged: (List<Int>) -> Unit
) {
    /**
     * Toggles status id 2 in the shared selection list.
     *
     * @param selection          Shared list of selected status ids.
     * @param onSelectionChanged Callback invoked after mutation.
     */
    fun toggleSelection(
        selection: SnapshotStateList<Int>,
        onSelectionChanged: (List<Int>) -> Unit
    ) {
        // The value this chip toggles. The other chips use 0 and 1 on the same list.
        val id = 2
        // The contains check before add means this chip never inserts a duplicate id.
        if (selection.contains(id)) {
            // remove(id) removes the value 2, not the element at index 2.
            selection.remove(id)
        } else {
            selection.add(id)
        }
        // Called after both add and remove. The list can be empty once every chip is deselected.
        onSelectionChanged(selection)
    }

    /** Renders the filter chip. */
    @Composable
    fun drawFilterChip() {
        // Reads the constructor's list. The click passes that same list into toggleSelection.
        val isSelected = selection.contains(2)
        FilterChip(
            selected = isSelected,
            onClick = { toggleSelection(selection, onSelectionChanged) },
            label = { Text(text = "Out of Service") },
            leadingIcon = if (isSelected) {
                {
                    Icon(
                        modifier = Modifier.padding(end = 6.dp),
                        imageVector = Icons.Default.Build,
                        contentDescription = null
                    )
                }
            } else null
        )
    }
}
