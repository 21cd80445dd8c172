package app.dashboard

import C0.M1_2
import C0.k_2
import C0.n_2
import C0.q_2
import I1.i_2
import V.F
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r_2
import lazy.layout.C_2
import ixdavel.andriod.lanteza.core.domain.uiModel.OnBoardingItem
import n1.g_2
import q1.e_2
import q1.j_2
import y0.G0_2
import y0.f2_2
import z1.A_2

object OnBoardingSingletons {
    val onBoardingPage: Function5<*, *, *, *, *, *> = K0.c_2.c(1272089264, false,
            { pagerState: C_2, onBoardingItem: OnBoardingItem, page: Int, composer: n_2, changedParam: Int ->
        var changed = changedParam
        // Bits 4 and 5 (0x30) describe onBoardingItem. When the caller leaves them empty, they are
        // filled from composer.R: 32 if R returns true, 16 otherwise.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.R(onBoardingItem)) 32 else 16
        }
        // The mask 0x411 keeps bits 0, 4 and 10. Skipping needs exactly 1040 (bits 4 and 10 set,
        // bit 0 clear), so an item marked 32 always runs the body.
        if ((changed and 0x411) == 1040 && composer.s()) {
            composer.B()
        } else {
            if (q_2.H()) {
                q_2.Q(1272089264, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$OnBoardingComposeKt.lambda-1.<anonymous> (OnBoardingCompose.kt:59)")
            }
            val companion = androidx.compose.ui.d_2.a_5
            val padding = 8f
            val modifier = r_2.h(o_2.k(companion, i_2.l(padding), 0.0f, 2, null), 0.0f, 1, null)
            val alignment = O0.c_2.a.g()
            val measurePolicy = a0.i_2.a(a0.b_2.a.h(), alignment, composer, 48)
            val compositeKeyHash = k_2.a(composer, 0)
            val localMap = composer.E()
            val materializedModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val nodeFactory = g_2.r
            val constructor = nodeFactory.a()
            // emits the layout node that holds the onboarding image and its description
            if (composer.t() !is C0.g_2) {
                k_2.c()
            }
            composer.r()
            // When composer.m() holds the node is created with x(constructor), otherwise G() is
            // called. Either way this happens before the updater writes to the node.
            if (composer.m()) {
                composer.x(constructor)
            } else {
                composer.G()
            }
            val updater = M1_2.a(composer)
            M1_2.b(updater, measurePolicy, nodeFactory.c())
            M1_2.b(updater, localMap, nodeFactory.e())
            val setCompositeKeyHash = nodeFactory.b()
            // The key hash is written only when updater.m() holds or the stored hash differs from
            // compositeKeyHash. An unchanged hash is not written again.
            if (updater.m() || updater.f() != compositeKeyHash) {
                updater.I(compositeKeyHash)
                updater.z(compositeKeyHash, setCompositeKeyHash)
            }
            M1_2.b(updater, materializedModifier, nodeFactory.d())
            val layoutScope = a0.m_2.a
            F.a(e_2.c(onBoardingItem.imageRes, composer, 0), "onboarding image", null, null, null, 0.0f, null,
                    composer, 48, 124)
            val textModifier = o_2.j(companion, i_2.l(padding), i_2.l(4f))
            val description = j_2.d(onBoardingItem.descRes, composer, 0)
            val textStyle = G0_2.a.c(composer, G0_2.b).b()
            f2_2.b(description, textModifier, 0L, 0L, null, A_2.b.e(), null, 0L, null,
                    G1.j_2.h(G1.j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle,
                    composer, 196656, 0, 64988)
            // O() closes what r() opened. The image and the text must stay between these two
            // calls.
            composer.O()
            if (q_2.H()) {
                q_2.P()
            }
        }
    })
}
