/*
 * A function object that ignores its argument and always returns null.
 */
package app.faultcode.detail

object NullResultLambda: (Any?) -> Nothing?  {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
