/*
 * Shows a fixed no-active-vehicle dialog whose only button, OK, calls onPopBack. Whether a back
 * press dismisses it depends on whether the vehicle's name equals the localized no-active-vehicle
 * string.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo

@Composable
fun NoActiveVehicleDialog(
    activeVehicleInfo: ActiveVehicleInfo,
    onPopBack: () -> Unit
) {
    val context = LocalContext.current
    // The result is keyed on activeVehicleInfo, so the comparison is rebuilt for each new object.
    // getString compares against the same localized text that is used as the dialog title.
    val isVehicleNameEqual by remember(activeVehicleInfo) {
        derivedStateOf {
            activeVehicleInfo.vehicleEntity.vehName == context.getString(R.string.no_active_vehicle)
        }
    }
    GenericDialog(
        dismissOnBackPress = isVehicleNameEqual,
        properties = DialogProperties(false, false, false),
        title = stringResource(R.string.no_active_vehicle),
        message = stringResource(R.string.no_active_vehicle_available),
        buttonRes = R.string.ok,
        dismissRes = null,
        onConfirm = onPopBack,
        onDismiss = { }
    )
}
