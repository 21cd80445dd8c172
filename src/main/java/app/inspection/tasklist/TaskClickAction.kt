package app.inspection.tasklist

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

/** Click action for a task row: passes the task to the callback. */
class TaskClickAction(private val onClick: (InspectionTaskItem) -> Unit, private val item: InspectionTaskItem) : () -> Unit {
    /**
     * Passes the item captured when the row was built.
     */
    override fun invoke() { onClick(item) }
}
