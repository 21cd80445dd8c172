/*
 * Collector that casts each value to String, appends "/vehicle_" and forwards it downstream.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlinx.coroutines.flow.FlowCollector

class VehicleRepositoryImplGetBaseUrlCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as String) + "/vehicle_")
    }

}
