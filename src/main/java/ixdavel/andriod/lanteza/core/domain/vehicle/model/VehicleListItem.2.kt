package ixdavel.andriod.lanteza.core.domain.vehicle.model

import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.model.OpVehicleReference

/**
 * Maps the stored Int flags to booleans, where only 1 counts as true. The secondary status is true
 * only while the vehicle is also active. An empty licence number becomes null, like a missing one.
 */
fun VehicleEntity.toVehicleListItem(): VehicleListItem {
    return VehicleListItem(
        vehId = vehId,
        orgId = orgId,
        vehName = vehName,
        odoReading = primaryMeter,
        vehActive = (vehActive == 1),
        vehSecondaryStatus = (vehActive == 1 && secondaryStatus == 1),
        vehImg = vehImg,
        licenseNo = licenseNo?.takeIf { it.isNotEmpty() },
        make = make,
        model = model,
        mAction = mAction,
        currentActiveVehicle = currentActiveVeh,
        syncStatus = syncStatus
    )

}
/**
 * Same mapping as for VehicleEntity, plus groupName, which is null when there is no group entity.
 */
fun OpVehicleReference.toVehicleListItem(): VehicleListItem {
    return VehicleListItem(
        vehId = vehicleGroupRef.entity.vehId,
        orgId = vehicleGroupRef.entity.orgId,
        vehName = vehicleGroupRef.entity.vehName,
        odoReading = vehicleGroupRef.entity.primaryMeter,
        vehActive = (vehicleGroupRef.entity.vehActive == 1),
        vehSecondaryStatus = (vehicleGroupRef.entity.vehActive == 1 && vehicleGroupRef.entity.secondaryStatus == 1),
        vehImg = vehicleGroupRef.entity.vehImg,
        licenseNo = vehicleGroupRef.entity.licenseNo?.takeIf { it.isNotEmpty() },
        make = vehicleGroupRef.entity.make,
        model = vehicleGroupRef.entity.model,
        mAction = vehicleGroupRef.entity.mAction,
        currentActiveVehicle = vehicleGroupRef.entity.currentActiveVeh,
        syncStatus = vehicleGroupRef.entity.syncStatus,
        groupName = vehicleGroupRef.groupEntity?.groupName
    )

}
