/*
 * Adapts a list and a transform into an index-based function: invoking it with an index applies
 * the transform to that list element.
 */
package app.workorder.compose

class IndexedItemMapper(
    transform: Function1<Any?, Any?>,
    items: List<Any?>,
) : Function1<Int, Any?> {
    private val items = items
    private val transform = transform

    fun mapItem(index: Int): Any? {
        return transform.invoke(items.get(index))
    }

    override fun invoke(index: Int): Any? {
        return mapItem(index)
    }
}
