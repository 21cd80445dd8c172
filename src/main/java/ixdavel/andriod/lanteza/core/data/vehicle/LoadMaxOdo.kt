/*
 * Loads a vehicle's maximum odometer record and rescales its value by a factor built from the
 * organisation's distance unit and the vehicle's primary meter.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.divideByDistance
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity

internal suspend fun VehicleRepositoryImpl.loadMaxOdo(
    vehId: String
): VehicleMaxOdoEntity? {
    val organisationItem = getOrganisationUseCase()
    val vehicleItem = getVehicle(vehId)
    // The organisation and vehicle lookups above run even when this returns null.
    val item: VehicleMaxOdoEntity = vehicleDAO.getFromMaxOdo(vehId) ?: return null
    item.maxOdo =
        divideByDistance(
            item.maxOdo,
            distanceConversionFactor(
                organisationItem!!.distance,
                vehicleItem.primaryMeter!!
            )
        )
    return item
}
