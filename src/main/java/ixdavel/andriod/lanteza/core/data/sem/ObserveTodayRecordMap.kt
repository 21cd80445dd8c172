/*
 * Maps a stream of optional record references to a stream of optional list items: collecting it
 * collects the upstream and passes every value through a converting collector.
 */
package ixdavel.andriod.lanteza.core.data.sem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem

class ObserveTodayRecordMap(private val upstream: Flow<SEMEntityVehicleOrganisationRef?>, private val repository: SEMRepositoryImpl) : Flow<SEMListItem?> {
    override suspend fun collect(collector: FlowCollector<SEMListItem?>) {
        upstream.collect(
            ObserveTodayRecordMapCollector(collector, repository)
        )
    }
}
