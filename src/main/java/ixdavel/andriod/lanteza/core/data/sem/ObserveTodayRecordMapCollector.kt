/*
 * Forwards each upstream value downstream after turning it into a list item with the repository's
 * context, and passes null values on as null.
 */
package ixdavel.andriod.lanteza.core.data.sem

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toListItem

/**
 * T is unconstrained, so every emitted value must be a record reference or null for the cast in
 * emit to hold.
 */
class ObserveTodayRecordMapCollector<T>(private val downstream: FlowCollector<SEMListItem?>, private val repository: SEMRepositoryImpl) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as SEMEntityVehicleOrganisationRef?)?.toListItem(repository.context))
    }
}
