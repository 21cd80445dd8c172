/*
 * Shows a button's label as upper-case text read from a string resource.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

internal object UpperCaseButtonLambda {
  @Composable
  public fun draw(`$this$Button`: RowScope): Unit {
    // Upper-casing with Locale.ROOT gives the same letters whatever locale the device uses.
    Text(text =
        stringResource(2131756230).uppercase(Locale.ROOT))
  }
}
