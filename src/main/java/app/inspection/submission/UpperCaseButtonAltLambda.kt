/*
 * Shows a button's label as upper-case text taken from a string resource.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

internal object UpperCaseButtonAltLambda {
  @Composable
  public fun draw(`$this$Button`: RowScope): Unit {
    // Locale.ROOT makes the case mapping independent of the device locale.
    Text(text =
        stringResource(2131756243).uppercase(Locale.ROOT))
  }
}
