/*
 * Shows the localized message for the case where no expenses match the current selection, as plain
 * Text.
 */
package app.ui.expense

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

object ExpenseLambda3 {
  @Composable
  fun render() {
    Text(stringResource(R.string.there_are_no_expenses_to_display_matching_the_selected))
  }
}
