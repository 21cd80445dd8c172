/*
 * Builds the domain view of one vehicle's diagnostic faults by joining a fault entity with its
 * vehicle entity. The id, name and image come straight from the vehicle entity. The active and
 * out-of-service flags come from that entity's list item mapping. Each fault is converted with
 * missing texts replaced by placeholders. Faults linked to an issue are listed before those
 * without one.
 */
package ixdavel.andriod.lanteza.core.domain.integration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.integration.model.VehicleFaultEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

data class VehicleFaultItem(
    var vehId : String = "",
    var vehName : String = "",
    var vehImg : String? = "",
    var vehActive : Boolean = true,
    var vehOOS : Boolean = false,
    var faults : List<Fault>
){
    @Parcelize
    data class Fault(
        val dtcDescription : String,
        val dtcShortCode : String,
        var issueId : String?,
        val issueName : String,
        val issueDesc : String
    ) : Parcelable
}

fun VehicleFaultEntity.toVehicleFaultItem(
    vehicleEntity: VehicleEntity
): VehicleFaultItem {
    val vehicleBase = vehicleEntity.toVehicleListItem()

    // sortedBy on a Boolean puts false first and is stable, so faults with an issue id keep their
    // order ahead of the unlinked ones.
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
