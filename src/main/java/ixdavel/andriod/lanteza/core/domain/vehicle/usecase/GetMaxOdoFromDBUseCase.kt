/*
 * Reads the stored maximum odometer record for a vehicle id from the repository.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository

class GetMaxOdoFromDBUseCase(private val vehicleRepository: VehicleRepository) {
    /**
     * The repository's nullable result is returned as is, so callers must handle null.
     */
    suspend operator fun invoke(vehId: String): VehicleMaxOdoEntity? {
        return vehicleRepository.getMaxOdo(vehId)
    }
}
