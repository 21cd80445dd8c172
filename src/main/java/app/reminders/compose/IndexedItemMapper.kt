/*
 * Passes both the index and list[index] to transform; an out-of-range index throws.
 */
package app.reminders.compose

/** Map items with index */
class IndexedItemMapper<T, R>(
    private val list: List<T>,
    private val transform: (Int, T) -> R
) {
    fun mapItem(index: Int): R = transform(index, list[index])
}
