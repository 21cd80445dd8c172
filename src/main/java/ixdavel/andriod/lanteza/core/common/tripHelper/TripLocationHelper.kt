/*
 * Decides how a trip screen should get location access and builds the Compose launchers for it.
 * checkPermission is a decision chain. If the GPS provider is off, it stops with promptGpsToggle.
 * If permission is already granted, it calls locationAvailable. Otherwise it either asks again or
 * sends the user to app settings. The composable getters must run inside composition and return
 * remembered launchers. The two permission launchers call locationAvailable on a full grant and
 * differ only in the denial message they pass to permissionResult.
 */
package ixdavel.andriod.lanteza.core.common.tripHelper

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationHelper
import ixdavel.andriod.lanteza.core.data.workmanager.TripTrackHelper.hasLocationPermission

class TripLocationHelper {

    /**
     * Exactly one of the four callbacks runs per call. isFirstTime matters only when permission is
     * missing, and true always leads to promptPermission.
     */
    fun checkPermission(
        isFirstTime: Boolean,
        context: Context,
        promptPermission: () -> Unit,
        promptDeviceSetting: () -> Unit,
        locationAvailable: () -> Unit,
        promptGpsToggle: () -> Unit
    ) {

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // GPS is checked before permission, so with GPS off the user is asked to toggle it even if
        // permission is also missing.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            promptGpsToggle.invoke()
            return
        }

        if (hasLocationPermission(context)) {
            locationAvailable.invoke()
        } else {
            // Example: a false popup check with isFirstTime false gives permanentlyDenied true and
            // opens settings, while either one being true shows the runtime request again.
            val permanentlyDenied = !PermissionUtil.shouldShowPermissionPopup(
                context,
                LocationHelper.permission
            ) && !isFirstTime

            if (!permanentlyDenied) {
                promptPermission.invoke()
            } else {
                promptDeviceSetting.invoke()
            }
        }

    }

    /**
     * Opens the system app-details page for the package named in the data URI, where the app's
     * permissions can be changed by hand.
     */
    fun getDeviceSettingIntent(): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.parse("package:ixdavel.andriod.lanteza"))
        return intent
    }

    /**
     * Composable so the launcher is remembered across recompositions; any result from the launched
     * activity is dropped here.
     */
    @Composable
    fun getDeviceSettingLauncher(): ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {

            }

        )


    /**
     * Same as getLocationPermissionLauncher except for the denial text, which uses the
     * departure-specific string resource.
     */
    @Composable
    fun getLocationPermissionDepartureLauncher(
        permissionResult: (String) -> Unit,
        locationAvailable: () -> Unit
    ): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {

        val context = LocalContext.current
        // Counts as granted only when no requested permission came back false, so an empty result
        // map also takes the granted branch and calls locationAvailable.
        val permissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { it ->
                if (!it.containsValue(false)) {
                    // The success message is a fixed literal, while both denial messages come from
                    // string resources.
                    permissionResult("Permission granted")
                    locationAvailable.invoke()
                } else {
                    permissionResult(context.getString(R.string.location_permission_denied_departure))
                }
            }
        )
        return permissionLauncher
    }

    @Composable
    fun getLocationPermissionLauncher(
        permissionResult: (String) -> Unit,
        locationAvailable: () -> Unit
    ): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {

        // Captured during composition so the result callback can later resolve the localized
        // denial string.
        val context = LocalContext.current
        val permissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { it ->
                if (!it.containsValue(false)) {
                    permissionResult("Permission granted")
                    locationAvailable.invoke()
                } else {
                    permissionResult(context.getString(R.string.location_permission_denied))
                }
            }
        )
        return permissionLauncher
    }

}
