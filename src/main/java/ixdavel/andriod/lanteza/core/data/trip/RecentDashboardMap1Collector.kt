/*
 * Converts each list of trip entity references with toListItems and hands the result to the
 * downstream collector.
 */
package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItems

class RecentDashboardMap1Collector(
    val `$receiver`: FlowCollector<List<TripListItem>>
) :
        FlowCollector<List<TripEntityVehicleOrganisationRef>> {
    /**
     * Emit returns only after the receiver has handled the converted list.
     */
    override suspend fun emit(value: List<TripEntityVehicleOrganisationRef>) {
        `$receiver`.emit(value.toListItems())
    }
}
