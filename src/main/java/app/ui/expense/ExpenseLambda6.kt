/*
 * Emits an empty Spacer 80.dp tall; the LazyItemScope receiver confines it to a lazy-list item
 * block, where it adds blank vertical space.
 */
package app.ui.expense

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ExpenseLambda6 {
  @Composable
  fun LazyItemScope.render() {
    Spacer(Modifier.height(80.dp))
  }
}
