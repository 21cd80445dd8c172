package app.workorder.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import dalsaLor.SwitchableCardScope
import app.service.addedit.ServiceComposables

class TasksCardContent(
    private val workOrder: WorkOrderItem,
    private val organisation: OrganisationEntity?,
    private val onTasksChanged: () -> Unit
) {
    @Composable
    fun SwitchableCardScope.composeTasksCard() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The dialog opens by itself for every status except 3. Without an organisation no
            // currency text is passed. Task changes are reported only through onTasksChanged, with
            // no data.
            ServiceComposables.EditTotalServiceTimeDialogPlaceholder(
                autoOpen = workOrder.status != 3,
                currency = organisation?.currency ?: "",
                tasks = workOrder.serviceTaskInfos,
                totalCost = workOrder.serviceTotalCost,
                onTasksChanged = onTasksChanged
            )
        }
    }
}
