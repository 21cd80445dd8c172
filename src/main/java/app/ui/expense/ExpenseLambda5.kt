/*
 * Draws only an outlined plus icon; the null description makes accessibility services treat it as
 * decorative.
 */
package app.ui.expense

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add

object ExpenseLambda5 {
  @Composable
  fun render() {
    Icon(Icons.Outlined.Add, null)
  }
}
