/*
 * Draws the search bar's trailing actions: a sort button whose icon rotates, and a second button
 * that opens a menu with two options. The sort button and each menu option update one shared
 * state, expandedState or dismissedState. Each then reports selectedFilters with both current
 * flags through onSelectionChanged. Opening or closing the menu uses a local flag and reports
 * nothing.
 */
package screens.issue

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.drawer.selectorBackgroundColor
import components.SortMenuItem

internal class SearchBarContent(
    private val expandedState: MutableState<Boolean>,
    private val onSelectionChanged: (SnapshotStateList, Boolean, Boolean) -> Unit,
    private val selectedFilters: SnapshotStateList,
    private val dismissedState: MutableState<Boolean>
) {
    @Composable
    fun RowScope.drawSearchBar() {
        // Animate the sort icon rotation
        val rotationAngle = animateFloatAsState(
            targetValue = if (expandedState.value) 0f else 180f,
            label = "DropdownAnimation"
        )

        // Keyed on the four constructor objects, so the handler is rebuilt only if one of them is
        // replaced. The flag values are read when the button is clicked.
        val onClick = remember(onSelectionChanged, selectedFilters, dismissedState, expandedState) {
            {
                expandedState.value = !expandedState.value
                // Reports after flipping, so the callback receives the new value. For example, if
                // expanded was false, it gets true, and the icon turns from 180 to 0 degrees.
                onSelectionChanged(selectedFilters, expandedState.value, dismissedState.value)
            }
        }
        IconButton(
            onClick = onClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.Sort,
                    contentDescription = "Sort",
                    modifier = Modifier.graphicsLayer { rotationZ = rotationAngle.value }
                )
            }
        )
        // Holds the dropdown's open state, kept across recompositions and starting closed. It is
        // separate from expandedState, which here drives only the sort icon and the callback.
        val varExpandedState = remember { mutableStateOf(false) }
        // No keys are needed, because the only captured value, varExpandedState, is itself
        // remembered and never replaced.
        val toggleMenu = remember { { varExpandedState.value = !varExpandedState.value } }
        IconButton(
            onClick = toggleMenu,
            content = ComposableSingletonsIssueListingKt.instance.lambda0
        )
        // Dismissing by an outside tap or back closes the menu without touching any shared state
        // or calling onSelectionChanged.
        DropdownMenu(expanded = varExpandedState.value, onDismissRequest = { varExpandedState.value = false }) {

            // Option that sets the order flag, highlighted while it is set
            SortMenuItem(
                stringResource = stringResource(2131755757),
                modifier = Modifier.then(
                    if (dismissedState.value) Modifier.background(selectorBackgroundColor()) else Modifier
                ),
                onClick = remember(
                    dismissedState,
                    onSelectionChanged,
                    selectedFilters,
                    expandedState
                ) {
                    {
                        // The flag is set before the callback, so the callback receives dismissed
                        // as true. expandedState is passed as it stands.
                        dismissedState.value = true
                        varExpandedState.value = false
                        onSelectionChanged(
                            selectedFilters,
                            expandedState.value,
                            dismissedState.value
                        )
                    }
                }
            )
            // Option that clears the order flag, highlighted while it is cleared
            SortMenuItem(
                stringResource = stringResource(2131755758),
                modifier = Modifier.then(
                    if (!dismissedState.value) Modifier.background(selectorBackgroundColor()) else Modifier
                ),
                onClick = remember(
                    dismissedState,
                    onSelectionChanged,
                    selectedFilters,
                    expandedState
                ) {
                    {
                        // Mirrors the option above: dismissed becomes false. Only one of the two
                        // options is highlighted at a time.
                        dismissedState.value = false
                        varExpandedState.value = false
                        onSelectionChanged(
                            selectedFilters,
                            expandedState.value,
                            dismissedState.value
                        )
                    }
                }
            )
        }
    }
}
