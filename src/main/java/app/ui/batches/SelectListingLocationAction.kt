/*
 * Click action for one location. It passes location to onLocationSelected first, then sets the
 * Boolean state to false; invoke just calls confirmSelection.
 */
package app.ui.batches

import androidx.compose.runtime.MutableState

class SelectListingLocationAction(
    private val onLocationSelected: (String) -> Unit,
    private val location: String,
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        confirmSelection()
    }

    fun confirmSelection() {
        onLocationSelected(location)
        state.value = false
    }
}
