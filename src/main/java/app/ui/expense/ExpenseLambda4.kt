package app.ui.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import q0.d_2
import u0.b_2

object ExpenseLambda4 {
  @Composable
  fun RowScope.render() {
    // The "Task Add" description is a fixed literal, not a string resource, so it is never
    // localized.
    Icon(b_2.a(d_2.a_2.a), "Task Add")
    Text(stringResource(R.string.add_new_expense))
  }
}
