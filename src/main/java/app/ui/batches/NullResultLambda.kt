/*
 * File-private no-argument function object that always returns null.
 */
package app.ui.batches

private object NullResultLambda : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
