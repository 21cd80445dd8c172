/*
 * Places a filled plus icon before the localized add_new_expense label, and is callable only
 * inside a row.
 */
package app.ui.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

object ExpenseLambda4 {
  @Composable
  fun RowScope.render() {
    // The literal "Task Add" is what accessibility services announce for the icon, and it stays
    // the same in every locale.
    Icon(Icons.Filled.Add, "Task Add")
    Text(stringResource(R.string.add_new_expense))
  }
}
