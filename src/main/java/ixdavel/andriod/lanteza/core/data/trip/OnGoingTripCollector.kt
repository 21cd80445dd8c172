/*
 * Turns each upstream value into a list item, letting null through as null.
 */
package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.flow.FlowCollector

import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItem

class OnGoingTripCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not null and not a TripEntityVehicleOrganisationRef throws
        // ClassCastException here.
        val v = value as TripEntityVehicleOrganisationRef?
        downstream.emit(v?.toListItem())
    }

}
