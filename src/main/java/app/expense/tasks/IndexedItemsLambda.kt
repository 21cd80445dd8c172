/*
 * Adapts a two-argument item renderer into an index-only function over a list.
 */
package app.expense.tasks

class IndexedItemsLambda(
    private val itemContent: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = itemContent(index, items[index])
}
