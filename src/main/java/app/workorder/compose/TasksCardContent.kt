package app.workorder.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import androidx.compose.foundation.layout.ColumnScope
import app.service.addedit.ServiceTaskListV3

class TasksCardContent(
    private val workOrder: WorkOrderItem,
    private val organisation: OrganisationEntity?,
    private val onTasksChanged: () -> Unit
) {
    @Composable
    fun ColumnScope.composeTasksCard() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The task list can be edited for every status except 3. Without an organisation no
            // currency text is passed. Task changes are reported only through onTasksChanged, with
            // no data.
            ServiceTaskListV3(
                editable = workOrder.status != 3,
                currency = organisation?.currency ?: "",
                tasks = workOrder.serviceTaskInfos,
                cost = workOrder.serviceTotalCost,
                onEdit = onTasksChanged
            )
        }
    }
}
