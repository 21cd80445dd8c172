package app.fillup.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.r_2
import androidx.compose.ui.Modifier
import I1.i_2
import S0.k_2
import app.format.ComposeUtils
import a0.c0_2
import q0.d_2
import u0.v_2
import V.F
import y0.A0_2
import y0.f2_2
import q1.e_2
import q1.j_2

/**
 * Each lambda is held once, so every composition reuses the same instance.
 */
object AddFillUpComposableSingletons {
    /**
     * The "Ai" text is a literal, unlike the resource string in lambda_3.
     */
    val lambda_1: @Composable () -> Unit = {
        F.a(
            e_2.c(R.drawable.ic_ai),
            "Ai",
            k_2.a(r_2.s(Modifier, i_2.l(24)), 1.2f),
        )
    }

    val lambda_2: @Composable () -> Unit = {
        A0_2.b(
            v_2.a(d_2.a_2.a),
            null,
            null,
            ComposeUtils.appBarIconColor(true),
        )
    }

    val lambda_3: @Composable c0_2.() -> Unit = {
        f2_2.b(j_2.d(R.string.done))
    }

    /**
     * Emits no UI.
     */
    val lambda_4: @Composable () -> Unit = {}
}
