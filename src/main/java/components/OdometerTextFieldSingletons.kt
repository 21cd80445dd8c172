/*
 * Holds two composable lambdas, each run inside an AnimatedVisibilityScope, that draw one string
 * resource as bold titleLarge text. Being vals of an object, each lambda is created once and the
 * same instance is reused by every caller.
 */
package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

internal object OdometerTextFieldSingletons {
  /**
   * The explicit fontWeight overrides the weight in the titleLarge style, so the text is bold
   * whatever the theme sets.
   */
  val odometerLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
      text = stringResource(2131755928),
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.titleLarge
    )
  }

  /**
   * Draws exactly the same text, weight and style as odometerLambda1.
   */
  val odometerLambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
      text = stringResource(2131755928),
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.titleLarge
    )
  }
}
