/*
 * Shows DropdownTrailingIcon, passing the current value of a Boolean MutableState as its expanded
 * flag.
 */
package app.ui.batches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import components.DropdownTrailingIcon

class ListingLocationMenuContent(
    private val state: MutableState<Boolean>
) {
    @Composable
    fun render() {
        DropdownTrailingIcon(expanded = state.value)
    }
}
