package app.fillup.compose

import androidx.compose.runtime.Composable
import a0.c0_2
import q1.j_2
import y0.f2_2

/**
 * Shared lambda instances reused across compositions; lambda_2 emits no UI.
 */
object AddTripFillUpComposableSingletons {
  val lambda_1: @Composable c0_2.() -> Unit =
    @Composable {
      f2_2.b(j_2.d(R.string.done))
    }

  val lambda_2: @Composable () -> Unit =
    @Composable {}
}
