/*
 * Serves as the collector for FillupRepositoryImplRecentDashboardFlow. Each list of raw fill-up
 * records from upstream is converted to list items using the repository's context and then passed
 * to the downstream collector.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpListItem

class FillupRepositoryImplRecentDashboardCollector(
    private val downstream: FlowCollector<List<FillUpListItem>>,
    private val repository: FillupRepositoryImpl
) : FlowCollector<List<FillupEntityVehicleOrganisationRef>> {
    suspend override fun emit(value: List<FillupEntityVehicleOrganisationRef>) {
        downstream.emit(
            value.toFillUpListItem(repository.context)
        )
    }
}
