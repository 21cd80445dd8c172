/*
 * A singleton function that ignores its argument and always returns null.
 */
package app.workorder.compose

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(any: Any?): Nothing? {
        return null
    }
}
