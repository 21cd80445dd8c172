/*
 * Builds two search bar actions: a sort button whose icon rotates, and a second button that opens
 * a dropdown of sort choices. The first button flips the shared refreshing flag and reports it.
 * The dropdown's visibility lives in a locally remembered flag, which SortMenuContent also closes
 * after a choice. The selected list and the shared flags are passed through to onOptionChanged.
 */
package app.workorder.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Search bar actions for the work order listing with a sort toggle and a sort menu.
 */
class SearchBarContent(
    private val selected: SnapshotStateList<Int>,
    private val onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
    private val filterExpanded: MutableState<Boolean>,
    private val refreshing: MutableState<Boolean>
) {
    /**
     * Creates the search bar actions: the animated sort toggle and the sort menu.
     * @param scope The row scope of the search bar actions.
     */
    @Composable
    fun content(scope: RowScope) {
        // The angle animates to 0 degrees while refreshing is true and to 180 degrees while it is
        // false. SortIconContent applies this value as its rotation.
        val dropdownRotation = animateFloatAsState(
            targetValue = if (refreshing.value) 0f else 180f,
            label = "DropdownAnimation"
        )

        IconButton(
            onClick = {
                toggleAndNotify(
                    onOptionChanged = onOptionChanged,
                    selected = selected,
                    refreshing = refreshing,
                    filterExpanded = filterExpanded
                )
            },
            content = { SortIconContent(rotation = dropdownRotation).content() }
        )

        // This flag is separate from the filterExpanded field. It only controls whether the menu
        // is open, starts closed, and is passed on as searchExpanded.
        val filterExpandedState = remember { mutableStateOf(false) }
        IconButton(
            onClick = { toggleExpanded(state = filterExpandedState) },
            content = ComposableSingletons.lambda1
        )
        DropdownMenu(
            expanded = isExpanded(returnedValue = filterExpandedState),
            onDismissRequest = { collapse(expanded = filterExpandedState) }
        ) {
            SortMenuContent(
                filterExpanded = filterExpanded,
                onOptionChanged = onOptionChanged,
                selected = selected,
                refreshing = refreshing,
                searchExpanded = filterExpandedState
            ).content(this)
        }
    }

    companion object {
        private fun toggleAndNotify(
            onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
            selected: SnapshotStateList<Int>,
            refreshing: MutableState<Boolean>,
            filterExpanded: MutableState<Boolean>
        ) {
            // The flag is flipped before the callback so the callback receives the new value. For
            // example, false becomes true, and the call gets (selected, true,
            // filterExpanded.value).
            refreshing.value = !refreshing.value
            onOptionChanged(
                selected,
                refreshing.value,
                filterExpanded.value
            )
        }

        private fun collapse(expanded: MutableState<Boolean>) {
            setExpanded(state = expanded, value = false)
        }

        /**
         * This is left public so SortMenuContent can close the menu after a choice.
         */
        fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /**
         * Reads the current value and writes its negation, so each tap either opens or closes the
         * menu.
         */
        private fun toggleExpanded(state: MutableState<Boolean>) {
            setExpanded(state = state, value = !isExpanded(returnedValue = state))
        }

        private fun isExpanded(returnedValue: MutableState<Boolean>): Boolean = returnedValue.value
    }
}
