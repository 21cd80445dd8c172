package components

/** LazyDslKt : index lambda that applies [transform] to the item at that index. */
@Suppress("NOTHING_TO_INLINE")
internal class ListItemMapper(val transform: (Any) -> Any, val items: List<Any>) : Function1<Int, Any> {
    /**
     * This throws IndexOutOfBoundsException for an index outside items, and transform runs again
     * on every call.
     */
    fun mapItem(index: Int): Any {
        return transform(items[index])
    }

    override fun invoke(p1: Int): Any {
        return mapItem(p1)
    }
}
