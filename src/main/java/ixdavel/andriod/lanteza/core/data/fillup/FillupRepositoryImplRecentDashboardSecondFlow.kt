/*
 * Maps a flow of raw fill-up record lists into FillUpListItem lists. Each collect call opens a
 * separate upstream collection, wrapped by FillupRepositoryImplRecentDashboardSecondCollector, and
 * each upstream list produces one mapped list downstream.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef

class FillupRepositoryImplRecentDashboardSecondFlow(
    private val upstream: Flow<List<FillupEntityVehicleOrganisationRef>>,
    private val repository: FillupRepositoryImpl
) : Flow<List<FillUpListItem>> {
    suspend override fun collect(collector: FlowCollector<List<FillUpListItem>>) {
        upstream.collect(
            FillupRepositoryImplRecentDashboardSecondCollector(
                collector,
                repository
            )
        )
    }
}
