package ixdavel.andriod.lanteza.core.domain.vehicle.model

import androidx.compose.runtime.saveable.Saver

import android.os.Parcelable

import imagepicker.ImagePickerState

import kotlinx.parcelize.Parcelize

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Parcelable, so instances can go through Bundles and saved state.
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
         * Both save and restore hand back the same ImagePickerState unchanged. No VehicleListItem
         * data is involved.
         */
        val Saver: Saver<ImagePickerState, ImagePickerState> = Saver(
            save = { state ->
                state
            },
            restore = { state ->
                state
            }
        )
    }
}
