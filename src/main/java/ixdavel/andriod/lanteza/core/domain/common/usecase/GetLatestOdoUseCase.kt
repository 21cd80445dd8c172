/*
 * Exposes a vehicle's latest odometer from CommonRepository in two forms: a single VehicleDetails
 * from getOdoFromServer, or a Flow in which each ActiveVehicleInfo becomes VehicleDetails.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase

import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository
import kotlinx.coroutines.flow.map

class GetLatestOdoUseCase(
    private val commonRepository: CommonRepository
) {
    /**
     * Requires a non-null vehicle id, although the repository method also accepts null.
     */
    suspend fun getOdoFromServer(vehId: String): VehicleDetails = commonRepository.getOdoFromServer(vehId)

    /**
     * Returns the repository's Flow result, while getOdoFromServer returns VehicleDetails directly.
     */
    suspend operator fun invoke(vehId: String) = commonRepository.getFlowOdoFromServer(vehId)
        .map { VehicleDetails(it.vehicleEntity, it.maxOdo, it.lastOdoString) }
}
