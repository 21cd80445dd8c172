/*
 * Shows one filter chip for option value 1 that adds or removes that value in the shared selected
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
 * Filter chip that toggles option 1 in the selected list.
 */
class FilterOptionItem1(
    private val selected: SnapshotStateList<Int>,
    private val onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
    private val refreshing: MutableState<Boolean>,
    private val filterExpanded: MutableState<Boolean>
) {
    /**
     * Creates the filter chip for option 1.
     */
    @Composable
    fun content(scope: LazyItemScope) {
        // Reading selected here ties the checked state and the leading icon to the snapshot list,
        // so any change to that list redraws the chip.
        FilterChip(
            selected = selected.contains(1),
            onClick = {
                toggleOption(
                    selected = selected,
                    onOptionChanged = onOptionChanged,
                    refreshing = refreshing,
                    filterExpanded = filterExpanded
                )
            },
            label = ComposableSingletons.lambda5,
            leadingIcon = if (selected.contains(1)) ComposableSingletons.lambda4 else null
        )
    }

    companion object {
        private fun toggleOption(
            selected: SnapshotStateList<Int>,
            onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
            refreshing: MutableState<Boolean>,
            filterExpanded: MutableState<Boolean>
        ) {
            // The value is added only when it is absent, so the list holds at most one 1. For
            // example, [0] becomes [0, 1], and a second tap gives [0] again.
            if (selected.contains(1)) selected.remove(1) else selected.add(1)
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
