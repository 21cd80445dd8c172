/*
 * Turns a list and a transform into an index function returning transform(index, items[index]).
 */
package app.service.serviceparts

class IndexedItemMapper(
    private val transform: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    fun mapIndexed(index: Int): Any? {
        return transform(index, items[index])
    }

    override fun invoke(index: Int): Any? = mapIndexed(index)
}
