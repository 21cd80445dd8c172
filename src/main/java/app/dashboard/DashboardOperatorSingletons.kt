package app.dashboard

import C0.n_2
import C0.q_2
import I1.i_2
import a0.c0_2
import a0.e0_2
import androidx.compose.foundation.layout.r_2
import q1.j_2
import y0.G0_2
import y0.f2_2

object DashboardOperatorSingletons {
    /**
     * Built once under key -1531127700. The same number goes to q_2.Q, so change both together.
     */
    val listBottomSpacer: Function3<*, *, *, *> = K0.c_2.c(-1531127700, false,
            { scope: b0.d_2, composer: n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(-1531127700, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DasboardOperatorComposeKt.lambda-1.<anonymous> (DasboardOperatorCompose.kt:212)")
            }
            e0_2.a(r_2.i(androidx.compose.ui.d_2.a_5, i_2.l(80f)), composer, 6)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })

    /**
     * The label text comes from a string resource, and its style comes from G0_2.a.c(...).l().
     */
    val textButtonLabel: Function3<*, *, *, *> = K0.c_2.c(-1647838411, false,
            { scope: c0_2, composer: n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(-1647838411, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DasboardOperatorComposeKt.lambda-2.<anonymous> (DasboardOperatorCompose.kt:259)")
            }
            f2_2.b(j_2.d(2131756443, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, G0_2.a.c(composer, G0_2.b).l(), composer, 0, 0, 65534)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
}
