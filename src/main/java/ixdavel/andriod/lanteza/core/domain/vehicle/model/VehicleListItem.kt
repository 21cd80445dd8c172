/*
 * Defines the parcelable row model for vehicle lists and two mappers that build it. One mapper
 * reads a bare vehicle entity; the other reads an operator vehicle reference, which also supplies
 * the group name. Both turn the integer active flag into Booleans and an empty licence number into
 * null. Neither sets isSelected, so it starts false.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.model

import androidx.compose.runtime.saveable.Saver
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.model.OpVehicleReference

/**
 * Parcelize generates the Parcelable code, so instances can be written to a Parcel.
 */
@Parcelize
data class VehicleListItem(
    var vehId: String = "",
    var orgId: Long = 0,
    var vehName: String = "",
    var primaryMeter: String = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var vehImg: String? = null,
    var licenseNo: String? = null,
    var make: String? = null,
    var model: String? = null,
    var mAction: Int? = null,
    var currentActiveVeh: Boolean = false,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var isSelected: Boolean = false,
    var groupName: String? = null
): Parcelable {
    companion object {

        /**
         * Both save and restore hand back the same state holder unchanged. No VehicleListItem
         * data is involved.
         */
        val Saver: Saver<MutableState<VehicleListItem?>, MutableState<VehicleListItem?>> = Saver(
            save = { state ->
                state
            },
            restore = { state ->
                state
            }
        )
    }
}

/**
 * vehOOS is true only when vehActive is 1 and secondaryStatus is 1; for example vehActive 0 with
 * secondaryStatus 1 gives vehOOS false. groupName is left null because the entity alone has no
 * group.
 */
fun VehicleEntity.toVehicleListItem(): VehicleListItem {
    return VehicleListItem(
        vehId = vehId,
        orgId = orgId,
        vehName = vehName,
        primaryMeter = primaryMeter,
        vehActive = (vehActive == 1),
        vehOOS = (vehActive == 1 && secondaryStatus == 1),
        vehImg = vehImg,
        licenseNo = licenseNo?.takeIf { it.isNotEmpty() },
        make = make,
        model = model,
        mAction = mAction,
        currentActiveVeh = currentActiveVeh,
        syncStatus = syncStatus
    )

}
/**
 * Applies the same flag and licence rules as the entity mapper to vehicleGroupRef.entity, and
 * takes groupName from the group entity when present.
 */
fun OpVehicleReference.toVehicleListItem(): VehicleListItem {
    return VehicleListItem(
        vehId = vehicleGroupRef.entity.vehId,
        orgId = vehicleGroupRef.entity.orgId,
        vehName = vehicleGroupRef.entity.vehName,
        primaryMeter = vehicleGroupRef.entity.primaryMeter,
        vehActive = (vehicleGroupRef.entity.vehActive == 1),
        vehOOS = (vehicleGroupRef.entity.vehActive == 1 && vehicleGroupRef.entity.secondaryStatus == 1),
        vehImg = vehicleGroupRef.entity.vehImg,
        licenseNo = vehicleGroupRef.entity.licenseNo?.takeIf { it.isNotEmpty() },
        make = vehicleGroupRef.entity.make,
        model = vehicleGroupRef.entity.model,
        mAction = vehicleGroupRef.entity.mAction,
        currentActiveVeh = vehicleGroupRef.entity.currentActiveVeh,
        syncStatus = vehicleGroupRef.entity.syncStatus,
        groupName = vehicleGroupRef.groupEntity?.groupName
    )

}
