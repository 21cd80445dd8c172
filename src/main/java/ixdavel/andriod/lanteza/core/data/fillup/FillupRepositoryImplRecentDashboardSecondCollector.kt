/*
 * Converts each emitted list of raw fill-up records into FillUpListItem lists using the repository
 * context and passes it downstream for FillupRepositoryImplRecentDashboardSecondFlow. Because emit
 * suspends until downstream returns, the order of lists is kept.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpListItem

class FillupRepositoryImplRecentDashboardSecondCollector(
    private val downstream: FlowCollector<List<FillUpListItem>>,
    private val repository: FillupRepositoryImpl
) : FlowCollector<List<FillupEntityVehicleOrganisationRef>> {
    suspend override fun emit(value: List<FillupEntityVehicleOrganisationRef>) {
        downstream.emit(
            value.toFillUpListItem(repository.context)
        )
    }
}
