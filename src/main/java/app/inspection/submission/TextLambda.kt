/*
 * Shows one string-resource text with default styling and no layout modifier.
 */
package app.inspection.submission

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object TextLambda {
  @Composable
  public fun draw(): Unit {
    Text(text = stringResource(2131755216))
  }
}
