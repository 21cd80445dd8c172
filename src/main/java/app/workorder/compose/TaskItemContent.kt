/*
 * Draws a work order's tasks inside a white SwitchableCard with a thin outline border, handing the
 * content to TasksCardContent built from the item, its organisation and onTaskToggle.
 */
package app.workorder.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import components.SwitchableCard
import components.SwitchableCardDefaults
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * Wrapper composable that creates the task item content
 */
internal class TaskItemContent(
    private val item: WorkOrderItem,
    private val entity: OrganisationEntity?,
    private val onTaskToggle: () -> Unit
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        SwitchableCard(
            colors = SwitchableCardDefaults.whiteCardColors(),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
        ) {
            // A fresh TasksCardContent is built each time this lambda runs, and composeTasksCard
            // is called with it as receiver. onTaskToggle carries no data, so no task state is
            // passed back through it.
            with(TasksCardContent(
                workOrder = item,
                organisation = entity,
                onTasksChanged = onTaskToggle
            )) { composeTasksCard() }
        }
    }
}
