/*
 * Loads a vehicle by id and the organisation, then builds a VehicleItem from both. A missing
 * vehicle or organisation throws NullPointerException.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleItem

suspend fun VehicleRepositoryImpl.getVehicle2Block(
    vehId: String,
): VehicleItem {
    val org = getOrganisationUseCase()
    val vehicleEntity = vehicleDAO.getVeh(vehId)
    return vehicleEntity!!.toVehicleItem(org!!)
}
