package app.service.serviceparts

/**
 * keyAt throws IndexOutOfBoundsException when index is outside items.
 */
class ItemKeyProvider(
    private val items: List<Any?>,
) : (Int) -> Any? {

    fun keyAt(index: Int): Any? {
        // Reads the item at index and always yields null.
        return items[index]?.let { null } ?: null
    }

    override fun invoke(index: Int): Any? = keyAt(index)
}
