/*
 * Keeps composable content blocks as single instances on one object for the reminder service
 * screens. Some blocks show text labels from string resources, and others show empty spacers meant
 * as lazy list items.
 */
package app.reminders.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Composable lambdas shared by the reminder service screens. */
internal object ReminderServiceComposables {
  val lambda1: @Composable () -> Unit = { Text(stringResource(2131756091)) }
  /**
   * Used as a lazy list item, this adds 80 dp of empty height. lambda3 is identical but is a
   * separate instance, so changing one leaves the other unchanged.
   */
  val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(80.dp)) }
  val lambda3: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(80.dp)) }
  /**
   * These require a RowScope receiver, so they can only fill a row-scoped content slot.
   */
  val lambda4: @Composable RowScope.() -> Unit = { Text(stringResource(2131755184)) }
  val lambda5: @Composable RowScope.() -> Unit = { Text(stringResource(2131756133)) }
}
