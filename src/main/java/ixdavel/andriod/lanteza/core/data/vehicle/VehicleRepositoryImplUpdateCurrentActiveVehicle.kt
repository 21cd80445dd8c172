/*
 * Marks the given vehicle's vehId as the current active vehicle through the DAO, or clears the
 * active vehicle when null is passed.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

suspend fun VehicleRepositoryImpl.updateCurrentActiveVehicle(vehicleListItem: VehicleListItem?) {
    if (vehicleListItem != null) {
          vehicleDAO.updateCurrentActiveVehicle(vehicleListItem.vehId)
    } else {
          vehicleDAO.clearCurrentActiveVehicle()
    }
}
