/*
 * Renders the localized clear_all string tinted with the theme's error color, matching
 * ExpenseLambda15, and is callable only within a RowScope.
 */
package app.ui.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

object ExpenseLambda18 {
  @Composable
  fun RowScope.render() {
    Text(stringResource(R.string.clear_all), color = MaterialTheme.colors.error)
  }
}
