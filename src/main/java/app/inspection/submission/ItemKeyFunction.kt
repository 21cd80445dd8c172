package app.inspection.submission

class ItemKeyFunction<Block : Any>(
    private val items: List<Block?>,
) : (Int) -> Any? {
    // Reads the item at the index, but every item has the same (null) content type.
    fun getItemKey(index: Int): Any? {
        // An index outside the list still throws here, even though the item is never used.
        items[index]
        return null
    }

    public override fun invoke(index: Int): Any? = getItemKey(index)
}
