package app.appbar

import a0.c0_2
import androidx.compose.runtime.Composable
import q0.a_2
import q0.d_2
import u0.q_2
import v0.N_2
import y0.A0_2

object AppBarComposables {
    val appBarBackIcon = @Composable { A0_2.b(
        q_2.a(d_2.a_2.a),
        "backIcon"
    ) }

    /**
     * Same "backIcon" label as appBarBackIcon, but built from a different icon source.
     */
    val appBarBackIconAlt = @Composable { A0_2.b(
        r0.a_2.a(a_2.a),
        "backIcon",
    ) }

    val appBarIconDefault = @Composable { A0_2.b(
        N_2.a(d_2.b_2.a),
        null,
    )}

    // Default, empty set of app bar actions
    val appBarContent: @Composable (c0_2.() -> Unit) = { }
}
