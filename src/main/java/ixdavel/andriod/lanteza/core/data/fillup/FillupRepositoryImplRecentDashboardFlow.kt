/*
 * Adapts a flow of raw fill-up record lists into a flow of FillUpListItem lists. Nothing reads
 * upstream until collect is called, and each call starts a new upstream collection through a new
 * collector.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef

class FillupRepositoryImplRecentDashboardFlow(
    private val upstream: Flow<List<FillupEntityVehicleOrganisationRef>>,
    private val repository: FillupRepositoryImpl
) : Flow<List<FillUpListItem>> {
    suspend override fun collect(collector: FlowCollector<List<FillUpListItem>>) {
        upstream.collect(
            FillupRepositoryImplRecentDashboardCollector(
                collector,
                repository
            )
        )
    }
}
