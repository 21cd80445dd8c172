/*
 * Shows a bar asking the user to enable notifications, but only on Android 13 or newer while the
 * notification permission is missing. A remembered flag holds the visibility and is recomputed on
 * each resume event, so coming back from system settings updates the bar. The button opens this
 * app's details page in settings through the activity-result launcher, whose result is ignored,
 * and the next resume check picks up any change.
 */
package components

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.format.ComposableLifecycle
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.PermissionUtil

/**
 * Permission card for notification tray entries
 * Only applies for Android 13 and above
 * If permission is denied then Link to permission screen is provided
 */
@Composable
fun PermissionNotificationBar(
    modifier: Modifier = Modifier,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // ignored
    }
) {
    val context: Context = LocalContext.current
    // The bar starts hidden, remember keeps the flag across recompositions, and only the resume
    // handler below changes it.
    val visible = remember { mutableStateOf(false) }
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // On API levels below 33 the && short-circuits, so the permission is never queried and
            // the bar stays hidden.
            visible.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !PermissionUtil.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    // The bar expands downward from the top while fading in, and shrinks back toward the top while
    // fading out. The two height helpers make these animations start from and end at zero height.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible.value,
        enter = expandVertically(expandFrom = Alignment.Top, initialHeight = { zeroEnterOffset(it) }) + fadeIn(),
        exit = shrinkVertically(shrinkTowards = Alignment.Top, targetHeight = { zeroExitOffset(it) }) + fadeOut()
    ) {
        Row(
            modifier = Modifier
                .bottomBorder(1.dp, MaterialTheme.colorScheme.outline)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val s:String = context.getString(R.string.permission_notification_listing)
            Text(
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                text = s,
                style = MaterialTheme.typography.bodyMedium
            )
            // Builds an app-details settings intent whose package URI names this app's id.
            Button(content = {
                Text(stringResource(id = R.string.enable))
            }, onClick = {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri: Uri = Uri.parse("package:ixdavel.andriod.lanteza")
                intent.data = uri
                activityLauncher.launch(intent)
            })
        }
    }
}

/**
 * Gives the target height for the exit shrink and returns 0 whatever the full height is, so the
 * bar collapses completely.
 */
private fun zeroExitOffset(it: Int): Int {
    return 0
}

/**
 * Gives the start height for the enter expansion and returns 0, so the bar grows from nothing to
 * its full height.
 */
private fun zeroEnterOffset(it: Int): Int {
    return 0
}
