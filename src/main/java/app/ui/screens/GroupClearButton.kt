/*
 * Shows a clear button only while the group search text read from state is non-empty. Tapping it
 * resets both the view model's search query and the local text to empty.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ui.vehicle.viewmodel.VehicleDetailViewModel

class GroupClearButton(
    private val vm: VehicleDetailViewModel,
    private val state: MutableState<String>
) {
    @Composable
    fun renderButton() {
        if (readGroupSearchText(state).length > 0) {
            IconButton(onClick = { clearGroupSearch() }) { ClearGroupSearchIcon() }
        }
    }

    private fun clearGroupSearch() {
        vm.setSearchQuery("")
        setGroupSearchText(state, "")
    }
}
