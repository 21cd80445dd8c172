/*
 * Shows one filter chip for option value 2 that adds or removes that value in the shared selected
 * list. Each click updates the list first and then reports it through onOptionChanged, along with
 * the current refreshing and filterExpanded values.
 */
package app.workorder.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Filter chip that toggles option 2 in the selected list.
 */
class FilterOptionItem2(
    private val selected: SnapshotStateList<Int>,
    private val onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
    private val refreshing: MutableState<Boolean>,
    private val filterExpanded: MutableState<Boolean>
) {
    /**
     * Creates the filter chip for option 2.
     */
    @Composable
    fun content(scope: LazyItemScope) {
        // Reading selected here ties the checked state and the leading icon to the snapshot list,
        // so any change to that list redraws the chip.
        FilterChip(
            selected = selected.contains(2),
            onClick = {
                toggleOption(
                    selected = selected,
                    onOptionChanged = onOptionChanged,
                    refreshing = refreshing,
                    filterExpanded = filterExpanded
                )
            },
            label = ComposableSingletons.lambda7,
            leadingIcon = if (selected.contains(2)) ComposableSingletons.lambda6 else null
        )
    }

    companion object {
        private fun toggleOption(
            selected: SnapshotStateList<Int>,
            onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
            refreshing: MutableState<Boolean>,
            filterExpanded: MutableState<Boolean>
        ) {
            // The value is added only when it is absent, so the list holds at most one 2. For
            // example, [3] becomes [3, 2], and a second tap gives [3] again.
            if (selected.contains(2)) selected.remove(2) else selected.add(2)
            // This runs after the toggle, so the callback receives the list object with its new
            // contents.
            onOptionChanged(
                selected,
                refreshing.value,
                filterExpanded.value
            )
        }
    }
}
