/*
 * Holds one RowScope composable lambda that shows a string resource as unstyled text, using the
 * same resource as PermissionCameraBarSingletons.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object PermissionNotificationBarSingletons {
  val permissionNotificationLambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131755366))
  }
}
