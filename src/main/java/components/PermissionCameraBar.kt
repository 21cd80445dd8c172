/*
 * Shows a bar with a message and an Allow button while the camera permission is missing. The bar
 * slides in from its top edge with a fade and slides back out the same way. The permission is read
 * again on each resume, so a change made in system settings shows up when the user returns. The
 * Allow button opens the app's details page in system settings through activityLauncher. The
 * default launcher ignores the result of that page.
 */
package components

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.format.ComposableLifecycle
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil

@Composable
fun PermissionCameraBar(
    modifier: Modifier = Modifier,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }
) {
    val context = LocalContext.current
    // This is true when the camera permission is not granted, because the resume check stores the
    // negated result, and the bar is visible only then. It starts false, so the bar stays hidden
    // until the first ON_RESUME event.
    var isCameraPermissionGranted by remember { mutableStateOf(false) }

    // Re-check the camera permission every time the screen resumes
    ComposableLifecycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isCameraPermissionGranted = !PermissionUtil.isPermissionGranted(
                    context, Manifest.permission.CAMERA
                )
            }

            else -> {}
        }
    }
    // Both transitions are anchored at the top and run between zero height and full height. So the
    // bar grows downward from its top edge when it appears and collapses toward that edge when it
    // leaves.
    AnimatedVisibility(
        modifier = modifier,
        visible = isCameraPermissionGranted,
        enter =
            expandVertically(expandFrom = Alignment.Top, initialHeight = { 0 }) +
                    fadeIn(),
        exit =
            shrinkVertically(shrinkTowards = Alignment.Top, targetHeight = { 0 }) +
                    fadeOut()
    ) {
        Row(
            modifier =
                Modifier
                    .bottomBorder(1.dp, color = MaterialTheme.colorScheme.outline)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the message fill the width left over after the button, which keeps the
            // button at the row's end.
            Text(
                context.getString(R.string.camera_permission_not_granted),
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            // A tap opens the settings page instead of asking for the permission again. Once the
            // user grants it there, the next resume hides the bar.
            Button(
                content = { Text("Allow", modifier = Modifier) },
                onClick = {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .apply {
                                data = Uri.parse("package:ixdavel.andriod.lanteza")
                            }
                    activityLauncher.launch(intent)
                })
        }
    }
}
