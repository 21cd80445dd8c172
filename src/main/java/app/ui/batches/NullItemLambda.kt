/*
 * Function that ignores its argument and always returns null.
 */
package app.ui.batches

object NullItemLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
