package app.inspection.tasklist

/** Content type for each form entry: reads the entry to check the index, always null. */
class FormNameLookup(private val names: List<String>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Only checks the index: an index outside names throws here.
        names[p1]
        return null
    }
}
