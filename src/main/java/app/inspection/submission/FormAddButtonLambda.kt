/*
 * Lays out a button row's content: a string-resource label followed by an add icon.
 */
package app.inspection.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

internal object FormAddButtonLambda {
  @Composable
  public fun draw(`$this$Button`: RowScope): Unit {
    // Weight 1 inside the given RowScope makes the label take all width the icon leaves, so the
    // icon sits at the row's end.
    Text(text = stringResource(2131755203), modifier = with(`$this$Button`) {
        Modifier.weight(1.0F) })
    Icon(imageVector = Icons.Filled.Add, contentDescription = "Form Add")
  }
}
