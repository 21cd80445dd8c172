/*
 * Renders the localized cancel string as Text; its RowScope receiver is required by callers but
 * unused inside.
 */
package app.ui.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

object ExpenseLambda19 {
  @Composable
  fun RowScope.render() {
    Text(stringResource(R.string.cancel))
  }
}
