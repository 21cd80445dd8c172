/*
 * Holds two reusable composable lambdas: a row-scoped "done" label and an empty block that draws
 * nothing.
 */
package app.fillup.compose

import ixdavel.andriod.lanteza.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object AddTripFillUpComposableSingletons {
  val lambda_1: @Composable RowScope.() -> Unit =
    @Composable {
      Text(stringResource(R.string.done))
    }

  val lambda_2: @Composable () -> Unit =
    @Composable {}
}
