package app.dashboard

import C0.n_2
import C0.q_2
import I1.i_2
import a0.l_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.r_2
import g3.j_2
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData
import dalsaLor.S4_2
import y0.G0_2
import y0.d0_2

/**
 * Passes its five arguments unchanged into a RecentFillUpsContent, which is built anew on each run
 * of invoke.
 */
internal class RecentRecordsSection(
    private val data: DashboardData,
    private val onViewMore: () -> Unit,
    private val label: String,
    private val onFillUpClick: (FillUpListItem) -> Unit,
    private val imageLoader: j_2,
) : Function3<b0.d_2, n_2, Int, Unit> {
    override fun invoke(
        scope: b0.d_2,
        composer: n_2,
        changed: Int,
    ) {
        // The mask 0x11 keeps bits 0 and 4. The body is passed over only when bit 4 is set, bit 0
        // is clear and composer.s() holds. For example, changed = 16 can skip, but 17 always runs.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.B()
        } else {
            // Q and P are both gated by q_2.H(), so keep them paired. The key given to Q must stay
            // equal to the key passed to K0.c_2.e above.
            if (q_2.H()) {
                q_2.Q(-817481907, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.RecentRecordsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DasboardOperatorCompose.kt:186)")
            }
            S4_2.d(V.m_2.a(composer, 0), o_2.k(androidx.compose.ui.d_2.a_5, i_2.l(8f), 0.0f, 2, null),
                    G0_2.a.b(composer, G0_2.b).e(), null, null, null, null, null, null, null, null,
                    K0.c_2.e(483774682, true,
                            RecentFillUpsContent(data, onViewMore, label, onFillUpClick, imageLoader),
                            composer, 54), composer, 48, 48,
                    2040)
            if (q_2.H()) {
                q_2.P()
            }
        }
    }

    private class RecentFillUpsContent(
        private val data: DashboardData,
        private val onViewMore: () -> Unit,
        private val label: String,
        private val onFillUpClick: (FillUpListItem) -> Unit,
        private val imageLoader: j_2,
    ) : Function3<l_2, n_2, Int, Unit> {
        override fun invoke(
            scope: l_2,
            composer: n_2,
            changed: Int,
        ) {
            if ((changed and 0x11) == 16 && composer.s()) {
                composer.B()
            } else {
                if (q_2.H()) {
                    q_2.Q(483774682, changed, -1,
                            "examplevendor.andriod.lanteza.screens.home.RecentRecordsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DasboardOperatorCompose.kt:191)")
                }
                DashboardOperatorCompose.dashboardTitle(2131756069, composer, 6)
                // The loop sits inside its own S/H pair, with a key separate from the two branch
                // keys below. Every S must reach its H.
                composer.S(1997793878)
                // each recent fill-up is followed by a full-width divider
                data.recentFillUp.forEachIndexed { _, fillUp ->
                    DashboardOperatorCompose.fillUpRecentListItem(fillUp, label, onFillUpClick, imageLoader,
                            composer, 0, 0)
                    d0_2.a(r_2.h(androidx.compose.ui.d_2.a_5, 0.0f, 1, null), i_2.l(1f),
                            G0_2.a.a(composer, G0_2.b).L(), composer, 54, 0)
                }
                composer.H()
                // View-more appears only when there is at least one fill-up. An empty list shows
                // the no-recent text instead, and the two never appear together.
                if (!data.recentFillUp.isEmpty()) {
                    composer.S(1997815215)
                    DashboardOperatorCompose.dashboardViewMore(onViewMore, composer, 0)
                    composer.H()
                } else {
                    composer.S(1997818193)
                    DashboardOperatorCompose.dashboardNoRecent(2131755910, composer, 6)
                    composer.H()
                }
                if (q_2.H()) {
                    q_2.P()
                }
            }
        }
    }
}
