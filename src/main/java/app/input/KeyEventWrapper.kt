package app.input

import android.view.KeyEvent
import kotlin.jvm.JvmInline

/**
 * Wraps a native key event from the platform.
 */
@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {

    /**
     * Prints as KeyEvent(...) instead of the default wrapper class name.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
