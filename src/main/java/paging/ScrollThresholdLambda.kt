/*
 * Returns true when either offset, negated, exceeds the threshold. For example, offsetY -120
 * against a threshold of 100 gives true.
 */
package paging

internal class ScrollThresholdLambda(private val holder: PagingHolder) : suspend (ScrollState) -> Boolean {
    override suspend fun invoke(state: ScrollState): Boolean {
        return (state.offsetX() * -1) > holder.scrollConfig().threshold ||
                (state.offsetY() * -1) > holder.scrollConfig().threshold
    }
}
