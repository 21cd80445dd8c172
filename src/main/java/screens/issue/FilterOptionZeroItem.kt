/*
 * Renders a filter chip for value 0 in a lazy list item. A click toggles 0 in the shared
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

internal class FilterOptionZeroItem(
    private val selectedFilters: SnapshotStateList<Int>,
    private val onSelectionChanged: (SnapshotStateList<Int>, Boolean, Boolean) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val dismissedState: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.drawFilterZero() {
        // Keyed on the four constructor objects, so the handler is rebuilt only when one of them
        // is replaced. The state values are read at click time.
        val onClick =
            remember(selectedFilters, onSelectionChanged, expandedState, dismissedState) {
                {
                    if (selectedFilters.contains(0)) {
                        selectedFilters.remove(0)
                    } else {
                        selectedFilters.add(0)
                    }
                    onSelectionChanged(
                        selectedFilters,
                        expandedState.value,
                        dismissedState.value
                    )
                }
            }
        // The chip is selected, and shows its trailing icon, only while the list holds 0.
        // Otherwise the icon is null.
        FilterChip(
            selected = selectedFilters.contains(
                0
            ),
            onClick = onClick,
            label = ComposableSingletonsIssueListingKt.instance.lambda3,
            trailingIcon = if (selectedFilters.contains(0)) ComposableSingletonsIssueListingKt.instance.lambda2 else null
        )
    }
}
