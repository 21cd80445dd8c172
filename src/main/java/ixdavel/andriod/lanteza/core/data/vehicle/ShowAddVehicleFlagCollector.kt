package ixdavel.andriod.lanteza.core.data.vehicle

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * Emits true when the list holds exactly one vehicle whose name contains "demo".
 */
class ShowAddVehicleFlagCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<VehicleEntity>> {
    override suspend fun emit(value: List<VehicleEntity>) {
        // The match ignores case, so a single "Demo Truck" gives true. An empty list or two or
        // more vehicles always gives false.
        val showFlag = value.size == 1 && value[0].vehName.lowercase().contains("demo")
        collector.emit(showFlag)
    }
}
