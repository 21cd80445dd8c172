package app.expense.tasks

/**
 * Every index returns null, so all rows share one content type. An index out of range still
 * throws.
 */
class ItemTypeLambda(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only touches the item; no content type is used.
        items[index]
        return null
    }
}
