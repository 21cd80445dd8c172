/*
 * Renders a filter chip for value 2 in a lazy list item. A click toggles 2 in the shared
 * selectedFilters list. It then reports the list, with the current expanded and dismissed flags,
 * through onSelectionChanged.
 */
package screens.issue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.FilterChip

internal class FilterOptionTwoItem(
    private val selectedFilters: SnapshotStateList<Int>,
    private val onSelectionChanged: (SnapshotStateList<Int>, Boolean, Boolean) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val dismissedState: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.drawFilterTwo() {
        // Keyed on the four constructor objects, so the handler is rebuilt only when one of them
        // is replaced. The state values are read at click time.
        val onClick =
            remember(selectedFilters, onSelectionChanged, expandedState, dismissedState) {
                {
                    if (selectedFilters.contains(2)) {
                        selectedFilters.remove(2)
                    } else {
                        selectedFilters.add(2)
                    }
                    // Runs after the toggle, so the callback sees the updated list. For example,
                    // [0] becomes [0, 2], and a second click gives [0] again.
                    onSelectionChanged(
                        selectedFilters,
                        expandedState.value,
                        dismissedState.value
                    )
                }
            }
        FilterChip(
            selected = selectedFilters.contains(
                2
            ),
            onClick = onClick,
            label = ComposableSingletonsIssueListingKt.instance.lambda7,
            trailingIcon = if (selectedFilters.contains(2)) ComposableSingletonsIssueListingKt.instance.lambda6 else null
        )
    }
}
