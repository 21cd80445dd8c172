/*
 * A no-argument function object whose every call returns null.
 */
package app.ui.screens

object NullCallback : Function0<Nothing?> {
    override fun invoke(): Nothing? {
        return null
    }
}
