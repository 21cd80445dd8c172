/*
 * Holds composable content blocks as fixed values on a single object, so each block is built once
 * and the same instance is handed out on every use. Most of them show one string resource as Text,
 * and some show a Material icon. The blocks typed with a RowScope receiver can only be invoked
 * inside a row-scoped slot.
 */
package app.reminders.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Edit
import theme.palette.getIconColor

internal object ReminderComposeSingletons {
  /**
   * Weight 1f gives the text all row width left over after the unweighted icon is measured, which
   * pushes the add icon to the row's end.
   */
  val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(2131756084), Modifier.weight(1f)); Icon(Icons.Filled.Add, "Task Add") }
  val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(2131755199)) }
  val lambda3: @Composable () -> Unit = { Text(stringResource(2131756537)) }
  val lambda4: @Composable () -> Unit = { Text(stringResource(2131756538)) }
  val lambda5: @Composable () -> Unit = { Text(stringResource(2131756093)) }
  val lambda6: @Composable RowScope.() -> Unit = { Text(stringResource(2131755040)) }
  val lambda7: @Composable () -> Unit = { Text(stringResource(2131756092)) }
  /**
   * The tint comes from the theme's color scheme through getIconColor, so the icon follows the
   * current theme, and the string serves as its accessibility description.
   */
  val lambda8: @Composable () -> Unit = { Icon(Icons.Outlined.Edit, "Edit due on", tint = MaterialTheme.colorScheme.getIconColor()) }

  // The confirm button's label in DismissConfirmContent and the edit icon in AnimatedReminderContent
  val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
  /**
   * This refers to lambda8 itself, so both names yield identical content, and editing lambda8
   * changes this icon too.
   */
  val editIconContent: @Composable () -> Unit = lambda8
}
