/*
 * Collector that takes each upstream list of work order records, maps it to list items and emits
 * the result downstream, giving one downstream emission per upstream value.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toListItems

internal class WorkOrderDashboardCollector<T>(
    private val `$downstream`: FlowCollector<List<WorkOrderListItem>>
) : FlowCollector<T> {
    // Upstream values are lists of work order records, mapped to list items
    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(it: T) {
        // Nothing checks T here, so the upstream must deliver lists of these records.
        val workOrders = (it as List<WorkOrderEntityVehicleOrganisationRef>).toListItems()
        `$downstream`.emit(workOrders)
    }
}
