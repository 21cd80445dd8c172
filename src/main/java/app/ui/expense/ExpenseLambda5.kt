package app.ui.expense

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import q0.d_2
import v0.a_2

object ExpenseLambda5 {
  @Composable
  fun render() {
    // A null description marks the icon as decorative, so accessibility services skip it.
    Icon(a_2.a(d_2.b_2.a), null)
  }
}
