package app.ui.assignvehicle

import C0.n_2
import C0.q_2
import G1.k_2
import K0.c_2
import V0.A0_2
import a0.c0_2
import q0.d_2
import q1.j_2
import u0.l_2
import u0.t_2
import y0.f2_2

/**
 * Composable lambda singletons of the user license screen.
 * Each lambda skips its body when the changed flags mark the arguments as unchanged
 * and the composer allows skipping; otherwise it emits its content between trace events.
 */
internal object UserLicenseSingletons {
    // Icon from the icon set with a fixed tint
    val `lambda-1` = c_2.c(
        172817372,
        false
    ) { composer: n_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            // The mask 3 keeps the two low bits of changed. For example, 6 gives 2 and takes this
            // branch, while 7 gives 3 and runs the body. Skipping also needs composer.s() to be
            // true.
            composer.B()
        } else {
            // The closing call below runs under the same q_2.H() check as this one, so the pair
            // stays balanced. The key passed here repeats the first argument of c_2.c and must
            // stay in step with it.
            if (q_2.H()) {
                q_2.Q(
                    172817372, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-1.<anonymous> (UserLicenseCompose.kt:132)"
                )
            }
            // This differs from lambda-2 only in the icon source: t_2 here, l_2 there.
            y0.A0_2.b(t_2.a(d_2.a_2.a), null, null, A0_2.b.h(), composer, 3120, 4)
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
    // Icon from the icon set with a fixed tint
    val `lambda-2` = c_2.c(
        1771489477,
        false
    ) { composer: n_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    1771489477, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-2.<anonymous> (UserLicenseCompose.kt:150)"
                )
            }
            y0.A0_2.b(l_2.a(d_2.a_2.a), null, null, A0_2.b.h(), composer, 3120, 4)
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
    // Button label
    val `lambda-3` = c_2.c(
        -868314621,
        false
    ) { _: c0_2, composer: n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            // The mask 0x11 keeps bits 0 and 4 of changed. For example, 16 gives 16 and skips,
            // while 17 gives 17 and runs.
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -868314621, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-3.<anonymous> (UserLicenseCompose.kt:222)"
                )
            }
            f2_2.b(
                j_2.d(2131755379, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
    // Text button label with a text decoration
    val `lambda-4` = c_2.c(
        -1527626930,
        false
    ) { _: c0_2, composer: n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -1527626930, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-4.<anonymous> (UserLicenseCompose.kt:342)"
                )
            }
            // The last mask is 130814 rather than the 131070 used by the plain labels. The 256 gap
            // is bit 8, the ninth argument, which is passed here as k_2.b.d() instead of null.
            f2_2.b(
                j_2.d(2131755794, composer, 6), null, 0L, 0L, null, null, null, 0L, k_2.b.d(), null, 0L, 0, false, 0, 0,
                null, null, composer, 100663296, 0, 130814
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
    // Text button label with a text decoration
    val `lambda-5` = c_2.c(
        -1754847920,
        false
    ) { _: c0_2, composer: n_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -1754847920, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-5.<anonymous> (UserLicenseCompose.kt:400)"
                )
            }
            // This call repeats lambda-4 exactly, with the same string and decoration, so a change
            // to one label does not reach the other.
            f2_2.b(
                j_2.d(2131755794, composer, 6), null, 0L, 0L, null, null, null, 0L, k_2.b.d(), null, 0L, 0, false, 0, 0,
                null, null, composer, 100663296, 0, 130814
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
    val `lambda-6` = c_2.c(
        574837682,
        false
    ) { composer: n_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    574837682, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-6.<anonymous> (UserLicenseCompose.kt:468)"
                )
            }
            // Lambdas 6, 7 and 8 share the same call and differ only in the string resource they
            // read.
            f2_2.b(
                j_2.d(2131755795, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
    val `lambda-7` = c_2.c(
        -1108106967,
        false
    ) { composer: n_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    -1108106967, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-7.<anonymous> (UserLicenseCompose.kt:485)"
                )
            }
            f2_2.b(
                j_2.d(2131755793, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
    val `lambda-8` = c_2.c(
        1955567786,
        false
    ) { composer: n_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(
                    1955567786, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-8.<anonymous> (UserLicenseCompose.kt:501)"
                )
            }
            f2_2.b(
                j_2.d(2131755792, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (q_2.H()) {
                q_2.P()
            }
        }
    }
}
