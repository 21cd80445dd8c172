package app.reminders.compose

/** Content type of each item; always null. */
class ItemContentTypeLambda(
    private val list: List<*>
) {
    fun contentTypeOf(index: Int): Any? {
        // The element is read only for its bounds check, so an invalid index throws.
        list[index]
        return null
    }
}
