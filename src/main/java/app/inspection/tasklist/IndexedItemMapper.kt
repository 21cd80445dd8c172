package app.inspection.tasklist

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

/** Key for each task entry, built from its index and item. */
class IndexedItemMapper(
    private val transform: (Int, InspectionTaskItem) -> Any?,
    private val items: List<InspectionTaskItem>
) : (Int) -> Any? {
    /**
     * An index outside items throws. Otherwise transform gets the index with its matching item.
     */
    override fun invoke(p1: Int): Any? = transform(p1, items[p1])
}
