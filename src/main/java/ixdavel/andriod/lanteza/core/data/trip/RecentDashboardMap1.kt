/*
 * Turns a flow of trip entity reference lists into a flow of trip list items. On collect, it
 * collects the source and passes each list through RecentDashboardMap1Collector.
 */
package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem

class RecentDashboardMap1(private val `$this_recentDashboard`: Flow<List<TripEntityVehicleOrganisationRef>>) :
        Flow<List<TripListItem>> {
    /**
     * Each call to collect starts its own collection of the source flow.
     */
    override suspend fun collect(collector: FlowCollector<List<TripListItem>>) {
        `$this_recentDashboard`.collect(
                RecentDashboardMap1Collector(
                        collector,
                )
        )
    }
}
