package app.inspection.submission

/**
 * Builds the key of the item at an index from that index and the item itself.
 */
class IndexedItemMapper<Block : Any>(
    private val transform: (index: Int, item: Block?) -> Any,
    private val items: List<Block?>,
) : (Int) -> Any {
    /**
     * An index outside the list throws. A null item is passed on to transform unchanged.
     */
    fun mapItem(index: Int): Any {
        return transform(index, items[index])
    }

    public override fun invoke(idx: Int): Any {
        return mapItem(idx)
    }
}
