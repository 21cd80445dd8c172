/*
 * Adapts a two-argument content function into an index-only function: it looks up the item at that
 * index and passes both to the content function.
 */
package app.service.serviceparts

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class IndexedItemsLambda(
    private val content: Function2<Int, Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return content.invoke(index, items[index])
    }
}
