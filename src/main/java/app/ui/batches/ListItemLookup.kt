/*
 * Adapts a list into an index-to-item function that applies transform to each element it looks up.
 */
package app.ui.batches

class ListItemLookup(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = itemAt(index)

    fun itemAt(index: Int): Any? = transform(items[index])
}
