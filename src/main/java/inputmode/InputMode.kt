/*
 * Inline Int wrapper naming input modes: 1 is Touch, 2 is Keyboard; toString prints any other
 * value as Error.
 */
package inputmode

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class InputMode internal constructor(val value: Int) {
    companion object {
        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }

    override fun toString() = when (value) {
        Touch.value -> "Touch"
        Keyboard.value -> "Keyboard"
        else -> "Error"
    }
}
