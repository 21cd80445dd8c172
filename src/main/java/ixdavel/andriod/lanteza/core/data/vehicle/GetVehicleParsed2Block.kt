/*
 * Reads a stored vehicle by id and returns a copy of its entity whose primaryMeter holds the
 * distance unit label from UnitConversions. A missing vehicle throws NullPointerException.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

fun VehicleRepositoryImpl.getVehicleParsed2Block(vehId: String): VehicleEntity {
    val vehicle = vehicleDAO.getVeh(vehId)
    var vehicleEntity =  vehicle!!.entity

    val distanceUnits = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
    vehicleEntity = vehicleEntity.copy(primaryMeter = distanceUnits)

    return vehicleEntity
}
