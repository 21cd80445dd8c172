/*
 * Shows one filter chip for option value 0 that adds or removes that value in the shared selected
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
 * Filter chip that toggles option 0 in the selected list.
 */
class FilterOptionItem0(
    private val selected: SnapshotStateList<Int>,
    private val onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
    private val refreshing: MutableState<Boolean>,
    private val filterExpanded: MutableState<Boolean>
) {
    /**
     * Creates the filter chip for option 0.
     */
    @Composable
    fun content(scope: LazyItemScope) {
        // Reading selected here ties the checked state and the leading icon to the snapshot list,
        // so any change to that list redraws the chip.
        FilterChip(
            selected = selected.contains(0),
            onClick = {
                toggleOption(
                    selected = selected,
                    onOptionChanged = onOptionChanged,
                    refreshing = refreshing,
                    filterExpanded = filterExpanded
                )
            },
            label = ComposableSingletons.lambda3,
            leadingIcon = if (selected.contains(0)) ComposableSingletons.lambda2 else null
        )
    }

    companion object {
        private fun toggleOption(
            selected: SnapshotStateList<Int>,
            onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
            refreshing: MutableState<Boolean>,
            filterExpanded: MutableState<Boolean>
        ) {
            // The value is added only when it is absent, so the list holds at most one 0. For
            // example, [2] becomes [2, 0], and a second tap gives [2] again.
            if (selected.contains(0)) selected.remove(0) else selected.add(0)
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
