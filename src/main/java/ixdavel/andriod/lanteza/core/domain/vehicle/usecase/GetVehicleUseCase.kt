/*
 * Offers two reads of one vehicle by id. Invoke returns the domain VehicleItem, while
 * getParsedVehicle returns the data-layer VehicleEntity from a separate repository call.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

class GetVehicleUseCase(private val vehicleRepository: VehicleRepository) {

    suspend operator fun invoke(vehId: String): VehicleItem = vehicleRepository.getVehicle(vehId)

    suspend fun getParsedVehicle(vehId: String): VehicleEntity = vehicleRepository.getVehicleParsed(vehId)

}
