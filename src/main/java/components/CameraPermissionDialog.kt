/*
 * Shows a dialog that asks for the camera permission, and its confirm button starts the system
 * permission request. If the user grants it, onConfirm runs and then onDismiss. If the user denies
 * it, the app's details page in system settings opens so the user can grant it there by hand.
 */
package components

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.format.ComposeUtils
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

@Composable
fun CameraPermissionDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    val activity = ComposeUtils.activityLocal.current as MainActivityCompose
    // The settings result is ignored, so coming back from settings does not re-check the
    // permission here.
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    // onConfirm and onDismiss run only when the permission is granted, and onConfirm always runs
    // first.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted->
        if(isGranted){
            onConfirm()
            onDismiss()
        }else{
            // Permission denied: send the user to the app's system settings page
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:ixdavel.andriod.lanteza")
            }
            settingsLauncher.launch(intent)
        }
    }

    GenericDialog(
        dismissOnBackPress = showDialog,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        iconRes = R.string.camera_permission_required,
        onConfirm = { permissionLauncher.launch(Manifest.permission.CAMERA) },
        onDismiss = onDismiss,
        buttonRes = R.string.grant_permission,
        dismissRes = R.string.cancel,
        titleRes = R.string.camera_permission_required_message
    )
}
