/*
 * Wraps Android runtime-permission work: checking one or several permissions, launching requests
 * through ActivityResultLaunchers, and deciding whether a rationale popup applies. Callers must
 * register the launchers themselves, and the grant result arrives in the launcher's callback, not
 * here.
 */
package ixdavel.andriod.lanteza.core.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher

object PermissionUtil {
    private fun shouldShowPermissionPopup(context: Context, permission: String): Boolean {
        // The system's rationale flag: false before the first request and once the popup is no
        // longer shown, so callers then go to the app's settings page.
        if (context is Activity) return ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
        // A non-Activity Context has no rationale flag, so any permission not yet granted counts
        // as one to show.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun showPermissionPopup(
        activityResultLauncher: ActivityResultLauncher<String>,
        permission: String
    ) {
        activityResultLauncher.launch(permission)
    }

    fun showPermissionsPopup(
        activityResultLauncher: ActivityResultLauncher<Array<String>>,
        permission: List<String>
    ) {
        activityResultLauncher.launch(permission.toTypedArray())
    }

    fun isPermissionGranted(context: Context, permissions: List<String>): Boolean {
        val permissionCheckList =
            permissions.filter { isPermissionGranted(context, it) }
        // It is true only when every permission passed the filter, so an empty list gives 0 == 0
        // and returns true.
        return permissionCheckList.size == permissions.size
    }

    fun shouldShowPermissionPopup(context: Context, permission: List<String>): Boolean {

        var showPermission = false
        permission.forEach {
            // Once a permission has set the flag, || skips the check for the rest. An empty list
            // returns false.
            if (showPermission || shouldShowPermissionPopup(context, it)) {
                showPermission = true
            }
        }
        return showPermission
    }

}
