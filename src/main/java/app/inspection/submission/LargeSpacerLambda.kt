/*
 * Emits a fixed 80 dp tall empty gap as a lazy-list item, adding vertical space with no content
 * between neighbouring items.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LargeSpacerLambda {
  @Composable
  public fun draw(`$this$item`: LazyItemScope): Unit {
    Spacer(modifier = Modifier.height(80.dp))
  }
}
