/*
 * Wraps a downstream collector so that each list of submission references coming from upstream is
 * converted into list items, using the repository's context, before it is forwarded.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionSubmissionListItems

class RecentDashboardMapCollector(
    private val downstream: FlowCollector<List<InspectionSubmissionListItem>>,
    private val repository: InspectionRepositoryImpl
) : FlowCollector<List<InspectionSubmissionVehicleOrganisationRef>> {

    /**
     * Runs once per upstream value in the collecting coroutine; any exception from the mapping or
     * from downstream is thrown back to the upstream flow's emit call.
     */
    override suspend fun emit(value: List<InspectionSubmissionVehicleOrganisationRef>) {
        // Map the upstream list to list items
        val items = value.toInspectionSubmissionListItems(
            repository.context
        )
        // Send the transformed items to the downstream collector
        downstream.emit(items)
    }
}
