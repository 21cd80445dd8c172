/*
 * Shared no-argument function object; every invocation returns null.
 */
package app.ui.screens

object NullVoidFunction : () -> Void? {
    override fun invoke(): Void? {
        return null
    }
}
