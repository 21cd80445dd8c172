package components

/** Lambda that always returns null. */
@Suppress("NOTHING_TO_INLINE")
internal object NullLambda : Function1<Any?, Nothing?> {
    /**
     * The argument is ignored, so this object fits any slot that expects (Any?) -> Nothing?.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
