/*
 * Renders a text button whose click asks the helper for the device settings intent and launches it
 * through the activity launcher, with its label read from a string resource.
 */
package app.trip.addedit

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.tripHelper.TripLocationHelper

/**
 * Text button that opens the device settings screen via the [activityLauncher].
 */
class DeviceSettingsButtonContent(
    private val activityLauncher: ManagedActivityResultLauncher<Intent, *>,
    private val helper: TripLocationHelper,
    private val context: Context
) {
    @Composable
    fun renderContent() {
        // The click lambda is rebuilt only when the launcher changes, so a new helper passed with
        // the same launcher is not picked up.
        TextButton(
            // Remembered per launcher only.
            onClick = remember(activityLauncher) {
                {
                    // The intent is built at click time, not during composition.
                    activityLauncher.launch(helper.getDeviceSettingIntent())
                }
            }
        ) {
            Text(context.getString(R.string.CancelWord))
        }
    }
}
