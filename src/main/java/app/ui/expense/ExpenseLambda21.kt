/*
 * Lays out an outlined add-photo icon followed by the localized create_group label, in that order,
 * inside a row.
 */
package app.ui.expense

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate

object ExpenseLambda21 {
  @Composable
  fun RowScope.render() {
    // A null content description makes accessibility services skip the icon, so the adjacent text
    // is the only spoken label.
    Icon(Icons.Outlined.AddPhotoAlternate, null)
    // 4.dp of horizontal padding separates the label from the icon, and centered alignment takes
    // effect when the text wraps onto several lines.
    Text(
      stringResource(R.string.create_group),
      Modifier.padding(horizontal = 4.dp),
      textAlign = TextAlign.Center
    )
  }
}
