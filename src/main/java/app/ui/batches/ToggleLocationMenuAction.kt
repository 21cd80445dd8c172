/*
 * Click action that flips a Boolean MutableState on each call, through toggle.
 */
package app.ui.batches

import androidx.compose.runtime.MutableState

class ToggleLocationMenuAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        toggle()
    }

    fun toggle() {
        state.value = !state.value
    }
}
