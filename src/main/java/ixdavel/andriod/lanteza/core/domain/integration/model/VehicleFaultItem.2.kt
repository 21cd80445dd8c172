package ixdavel.andriod.lanteza.core.domain.integration.model

import ixdavel.andriod.lanteza.core.data.integration.model.VehicleFaultEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

fun VehicleFaultEntity.toVehicleFaultItem(
    vehicleEntity: VehicleEntity
): VehicleFaultItem {
    val vehicleBase = vehicleEntity.toVehicleListItem()

    return VehicleFaultItem(
        vehId = vehicleEntity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleBase.vehActive,
        vehOOS = vehicleBase.vehOOS,
        faults = faults.map { it.toVehicleFaultItemFault() }
            .sortedBy { it.issueId == null }
    )
}

fun VehicleFaultEntity.Fault.toVehicleFaultItemFault(): VehicleFaultItem.Fault {
    return VehicleFaultItem.Fault(
        dtcDescription = this.dtcDescription ?: "",
        dtcShortCode = this.dtcShortCode,
        issueId = this.issueId,
        issueName = this.issueName ?: "-",
        issueDesc = this.issueDesc ?: "-"
    )
}
