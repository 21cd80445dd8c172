/*
 * Fills the sort dropdown with an ascending item and a descending item, both backed by the shared
 * filterExpanded flag. True marks ascending and false marks descending, so exactly one item shows
 * as selected. Choosing either item sets the flag, closes the menu through its searchExpanded
 * state, and reports selected, refreshing and the new flag through onOptionChanged.
 */
package app.workorder.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import components.BaseDropdownItem

/**
 * Menu content for sort options dropdown.
 */
class SortMenuContent(
    private val selected: SnapshotStateList<Int>,
    private val onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
    private val filterExpanded: MutableState<Boolean>,
    private val refreshing: MutableState<Boolean>,
    private val searchExpanded: MutableState<Boolean>
) {
    /**
     * Creates the sort menu dropdown content with ascending and descending options.
     */
    @Composable
    fun content(scope: ColumnScope) {
        BaseDropdownItem(
            value = stringResource(R.string.ascending),
            selected = filterExpanded.value,
            onClick = {
                selectOption(
                    onOptionChanged = onOptionChanged,
                    selected = selected,
                    filterExpanded = filterExpanded,
                    refreshing = refreshing,
                    searchExpanded = searchExpanded
                )
            }
        )

        BaseDropdownItem(
            value = stringResource(R.string.descending),
            selected = !filterExpanded.value,
            onClick = {
                deselectOption(
                    onOptionChanged = onOptionChanged,
                    selected = selected,
                    filterExpanded = filterExpanded,
                    refreshing = refreshing,
                    searchExpanded = searchExpanded
                )
            }
        )
    }

    companion object {
        /**
         * This runs even when descending is already chosen, so the callback fires again with
         * false. The flag is written before the call, so the third argument is always false.
         */
        private fun deselectOption(
            onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
            selected: SnapshotStateList<Int>,
            filterExpanded: MutableState<Boolean>,
            refreshing: MutableState<Boolean>,
            searchExpanded: MutableState<Boolean>
        ) {
            filterExpanded.value = false
            // Closes the dropdown owned by SearchBarContent, because its open state is the one
            // passed in here as searchExpanded.
            SearchBarContent.setExpanded(state = searchExpanded, value = false)
            onOptionChanged(
                selected,
                refreshing.value,
                filterExpanded.value
            )
        }

        private fun selectOption(
            onOptionChanged: (List<Int>, Boolean, Boolean) -> Unit,
            selected: SnapshotStateList<Int>,
            filterExpanded: MutableState<Boolean>,
            refreshing: MutableState<Boolean>,
            searchExpanded: MutableState<Boolean>
        ) {
            // Mirrors deselectOption, except that here the third argument passed to the callback
            // is always true.
            filterExpanded.value = true
            // Closing happens before notifying, so the open flag is already false when
            // onOptionChanged runs.
            SearchBarContent.setExpanded(state = searchExpanded, value = false)
            onOptionChanged(
                selected,
                refreshing.value,
                filterExpanded.value
            )
        }
    }
}
