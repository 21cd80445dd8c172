package app.inspection.tasklist

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

/** Content type for each task entry: reads the entry to check the index, always null. */
class TaskItemLookup(private val items: List<InspectionTaskItem>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Only checks the index: an index outside items throws here.
        items[p1]
        return null
    }
}
