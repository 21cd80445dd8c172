package app.dashboard

import C0.n_2
import C0.q_2
import I1.i_2
import a0.c0_2
import androidx.compose.foundation.layout.o_2
import q1.j_2
import v0.L_2
import v0.g_2
import y0.A0_2
import y0.G0_2
import y0.f2_2

object DashboardAdminSingletons {
    /**
     * A two-argument lambda has no scope slot, so the skip test masks only bits 0 and 1 (3). It
     * can skip only when the result is 2.
     */
    val firstDismissIcon: Function2<*, *, *> = K0.c_2.c(-230111049, false,
            { composer: n_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(-230111049, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardAdminComposeKt.lambda-1.<anonymous> (DashboardAdminCompose.kt:129)")
            }
            A0_2.b(g_2.a(q0.d_2.b_2.a), "Dismiss", null, G0_2.a.a(composer, G0_2.b).u(), composer, 48, 4)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    /**
     * Has the same body as firstDismissIcon and differs only in its key, -224699488. That key must
     * stay distinct from the first one.
     */
    val secondDismissIcon: Function2<*, *, *> = K0.c_2.c(-224699488, false,
            { composer: n_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(-224699488, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardAdminComposeKt.lambda-2.<anonymous> (DashboardAdminCompose.kt:158)")
            }
            A0_2.b(g_2.a(q0.d_2.b_2.a), "Dismiss", null, G0_2.a.a(composer, G0_2.b).u(), composer, 48, 4)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    /**
     * Only the icon carries iconModifier. The text that follows is drawn with no modifier.
     */
    val configureWidgetsButtonContent: Function3<*, *, *, *> = K0.c_2.c(1340539880, false,
            { scope: c0_2, composer: n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(1340539880, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardAdminComposeKt.lambda-3.<anonymous> (DashboardAdminCompose.kt:209)")
            }
            val iconModifier = o_2.k(androidx.compose.ui.d_2.a_5, i_2.l(3f), 0.0f, 2, null)
            // The icon's description is the fixed string "Configure Widgets", while the visible
            // label is read from a resource.
            A0_2.b(L_2.a(q0.d_2.b_2.a), "Configure Widgets", iconModifier, 0L, composer, 432, 8)
            f2_2.b(j_2.d(2131755257, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
}
