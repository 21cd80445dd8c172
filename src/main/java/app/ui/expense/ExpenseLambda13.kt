/*
 * Renders the localized new_expense string as plain Text; without a receiver, any composable slot
 * accepts it.
 */
package app.ui.expense

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

object ExpenseLambda13 {
  @Composable
  fun render() {
    Text(stringResource(R.string.new_expense))
  }
}
