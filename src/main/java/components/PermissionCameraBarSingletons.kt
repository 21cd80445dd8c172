/*
 * Holds a single composable lambda, run in a RowScope, that shows one string resource as plain
 * text with default styling.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object PermissionCameraBarSingletons {
  val permissionCameraLambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131755366))
  }
}
