/*
 * Holds composable lambdas that are created once and reused: an Edit icon tinted with the app-bar
 * colour, a row-scoped "done" label and an empty content block.
 */
package app.fillup.compose

import ixdavel.andriod.lanteza.R
import androidx.compose.runtime.Composable
import theme.appBarIconColor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object AddAIFillUpComposableSingletons {
  val lambda_1: @Composable () -> Unit =
    @Composable {
      Icon(
        Icons.Filled.Edit,
        null,
        tint = appBarIconColor(true),
      )
    }

  val lambda_2: @Composable RowScope.() -> Unit =
    @Composable {
      Text(stringResource(R.string.done))
    }

  val lambda_3: @Composable () -> Unit =
    @Composable {}
}
