package app.dashboard

import C0.n_2
import C0.q_2
import I1.i_2
import a0.e0_2
import androidx.compose.foundation.layout.r_2

object DashboardTechnicianSingletons {
    /**
     * Has the same body as DashboardOperatorSingletons.listBottomSpacer, under its own key
     * 531529670. q_2.Q receives that same key.
     */
    val listBottomSpacer: Function3<*, *, *, *> = K0.c_2.c(531529670, false,
            { scope: b0.d_2, composer: n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(531529670, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardTechnicianComposeKt.lambda-1.<anonymous> (DashboardTechnicianCompose.kt:113)")
            }
            e0_2.a(r_2.i(androidx.compose.ui.d_2.a_5, i_2.l(80f)), composer, 6)
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
}
