/*
 * Exposes a cold flow of inspection submission list items: collecting it collects the upstream
 * reference flow through RecentDashboardSecondMapCollector, which maps each list before handing it
 * on.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef

class RecentDashboardSecondMapFlow(
    private val upstream: Flow<List<InspectionSubmissionVehicleOrganisationRef>>,
    private val repository: InspectionRepositoryImpl
) : Flow<List<InspectionSubmissionListItem>> {

    /**
     * Does no work until collected; each collect restarts the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<List<InspectionSubmissionListItem>>) {
        // Wrap the downstream collector so each value is mapped before it is passed on
        upstream.collect(
            RecentDashboardSecondMapCollector(collector, repository)
        )
    }
}
