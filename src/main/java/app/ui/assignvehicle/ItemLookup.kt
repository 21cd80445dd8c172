package app.ui.assignvehicle

class ItemLookup(private val list: List<Any>) {
    // Content type of the item at the index; no type is set
    fun getItem(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException; any valid index still yields
        // null.
        list[index]
        return null
    }
}
