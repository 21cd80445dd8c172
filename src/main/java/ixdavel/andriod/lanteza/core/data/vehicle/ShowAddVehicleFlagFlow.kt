package ixdavel.andriod.lanteza.core.data.vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * Transforms a Flow of vehicle list to a Flow emitting whether to show the add vehicle button.
 */
class ShowAddVehicleFlagFlow(
    private val upstream: Flow<List<VehicleEntity>>
) : Flow<Boolean> {
    /**
     * Each collection collects upstream again and emits exactly one flag per emitted list.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowAddVehicleFlagCollector(collector))
    }
}
