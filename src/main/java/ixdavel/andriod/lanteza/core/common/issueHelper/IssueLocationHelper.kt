/*
 * Decides what to do before a location-based feature runs. checkPermission checks GPS first and
 * the runtime permission second, then calls exactly one caller-supplied path: prompt for GPS,
 * request permission, send the user to settings, or report location available. The composable
 * launchers give the caller the Activity Result hooks that carry out those prompts. The permission
 * launcher's callback then reports a message and one of the availability callbacks. The class
 * holds no state.
 */
package ixdavel.andriod.lanteza.core.common.issueHelper

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationHelper
import ixdavel.andriod.lanteza.core.data.workmanager.TripTrackHelper.hasLocationPermission

class IssueLocationHelper {

    fun checkPermission(
        isFirstTime: Boolean, context: Context, promptPermission: () -> Unit,
        promptDeviceSetting: () -> Unit, locationAvailable: () -> Unit,
        locationNotAvailable: () -> Unit, promptGpsToggle: () -> Unit
    ) {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // GPS is checked before permission, so with GPS off the permission is never looked at;
        // promptGpsToggle runs, then locationNotAvailable.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            promptGpsToggle() //Prompt user to turn on location
            locationNotAvailable()
            return
        }

        if (hasLocationPermission(context)) {
            locationAvailable()
        } else if (PermissionUtil.shouldShowPermissionPopup(
                context,
                LocationHelper.permission
            ) || isFirstTime
        ) {
            promptPermission()
        } else {
            // Reached only when permission is missing, this is not the first call and the
            // rationale check returns false.
            promptDeviceSetting()
            locationNotAvailable()
        }
    }

    fun getDeviceSettingIntent(): Intent {
        // Opens this app's details page in system settings; the package is fixed in the URI
        // string.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:ixdavel.andriod.lanteza")
        intent.data = uri
        return intent
    }


    @Composable
    fun getDeviceSettingLauncher() =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    @Composable
    fun getLocationPermissionLauncher(
        permissionResult: (String) -> Unit, locationAvailable: () -> Unit,
        locationNotAvailable: () -> Unit
    ): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {
        val context = LocalContext.current
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            when {
                // A single denial counts as failure: {coarse=true, fine=false} gives the warning
                // and locationNotAvailable. An empty result map holds no false, so it takes the
                // granted branch.
                isGranted.containsValue(false) -> {
                    permissionResult(context.getString(R.string.permission_not_given_warning))
                    locationNotAvailable()
                }

                else -> {
                    permissionResult("Permission granted")
                    locationAvailable()
                }
            }
        }
    }
}
