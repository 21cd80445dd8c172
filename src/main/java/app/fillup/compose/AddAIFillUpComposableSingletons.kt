package app.fillup.compose

import androidx.compose.runtime.Composable
import app.format.ComposeUtils
import a0.c0_2
import q0.d_2
import u0.v_2
import y0.A0_2
import y0.f2_2
import q1.j_2

/**
 * Each lambda is held once, so every composition reuses the same instance.
 */
object AddAIFillUpComposableSingletons {
  val lambda_1: @Composable () -> Unit =
    @Composable {
      A0_2.b(
        v_2.a(d_2.a_2.a),
        null,
        null,
        ComposeUtils.appBarIconColor(true),
      )
    }

  val lambda_2: @Composable c0_2.() -> Unit =
    @Composable {
      f2_2.b(j_2.d(R.string.done))
    }

  /**
   * Emits no UI.
   */
  val lambda_3: @Composable () -> Unit =
    @Composable {}
}
