/*
 * Supplies an outlined button's content: a single text read from a string resource by its id.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object OutlinedButtonLambda {
  @Composable
  public fun draw(`$this$OutlinedButton`: RowScope): Unit {
    Text(text = stringResource(2131755199))
  }
}
