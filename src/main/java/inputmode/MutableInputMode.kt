/*
 * Keeps the mode in Compose snapshot state; setMode wraps any Int unchecked, and value exposes
 * that raw Int to readers.
 */
package inputmode

import androidx.compose.runtime.mutableStateOf

class MutableInputMode internal constructor(
    initialValue: InputMode,
    private val onValueChanged: (InputMode) -> Unit
) : InputModeSource {
    private val state = mutableStateOf(initialValue)
    override val value
        get() = state.value.value

    fun setMode(inputMode: Int) {
        state.value = InputMode(inputMode)
    }
}
