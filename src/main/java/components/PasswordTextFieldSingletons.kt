/*
 * Builds a leading decoration for a text field: a lock icon followed by a thin divider, laid out
 * left to right in a vertically centered row.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PasswordTextFieldSingletons {
  /**
   * Both the row and the icon add 8.dp of horizontal padding, so the icon sits 16.dp from the
   * row's start. The icon has a null content description, so accessibility services skip it. The
   * divider uses the theme's outline color, so it follows light and dark schemes.
   */
  val passwordLambda1: @Composable () -> Unit = {
    Row(
      modifier = Modifier.padding(horizontal = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
      content = {
        Icon(
          imageVector = Icons.Default.Lock,
          contentDescription = null,
          modifier = Modifier.padding(horizontal = 8.dp)
        )
        Divider(modifier = Modifier.height(height = 24.dp), thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
      }
    )
  }
}
