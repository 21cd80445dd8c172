/*
 * Flow that wraps a flow of work order record lists. When collected, it collects that flow through
 * WorkOrderDashboardCollector, so each upstream list reaches the given collector as list items.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

internal class WorkOrderDashboardFlow(
    private val `$this_unsafeFlow`: Flow<List<WorkOrderEntityVehicleOrganisationRef>>
) : Flow<List<WorkOrderListItem>> {
    public override suspend fun collect(collector: FlowCollector<List<WorkOrderListItem>>) {
        `$this_unsafeFlow`.collect(WorkOrderDashboardCollector(collector))
    }
}
